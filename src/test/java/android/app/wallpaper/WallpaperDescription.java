// Robolectric 4.18.1's wallpaper shadow needs this Android 16 class, which SDK 35 lacks; empty is enough.
package android.app.wallpaper;

/**
 * Placed in the platform's package so lookups by that exact class name resolve.
 */
public class WallpaperDescription {
}
