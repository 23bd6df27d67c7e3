// Stand-in for the image loader of an image library that no registry serves: only the members the
// app calls.
package com.diegocarloslima.byakugallery.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class c_2 {
    public static void a() {
        // This stand-in keeps no shared state, so there is nothing to set up or reset.
    }

    // Takes the stream and closes it once read. Decodes it into the view, or shows the placeholder
    // when it can't be decoded.
    public static void a(ImageView view, InputStream stream, Drawable placeholder, Object listener) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(placeholder);
        }
    }
}
