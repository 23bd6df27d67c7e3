package com.welsatra.wallpaper.galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.lorvator.api.OverApi;
import com.solrino.wallpaper.MainActivity;
import com.welsatra.wallpaper.orchid.blossom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Store listing link for the app's package; the menu share test appends a referrer to it,
     * while the SDK share sends it bare.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.welsatra.wallpaper.orchid.blossom";
    /**
     * The tests find the menu button under this resource value, and expect the launch banner to be
     * anchored to the view with the same id.
     */
    static final int MENU = com.google.android.gms.R.integer.google_play_services_version;
    /**
     * Expected colour at pixel (90, 160) of each asset image, in page order.
     */
    static final int[] ASSET_COLOURS = {0xff9b30ff, 0xffff69b4, 0xffffd700};
    final OverApi api = OverApi.getApi();

    static List<String> sdkLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkCore")) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Activity open() throws Exception {
        return Start.launch().get();
    }

    /**
     * Opens the popup from the menu button, fires the item with the given id, and returns the next
     * activity the app started, or null if it started none.
     */
    static Intent pick(int item) throws Exception {
        Activity activity = open();
        activity.findViewById(MENU).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchOpensTheGalleryThenShowsTheAds() throws Exception {
        Activity activity = open();
        assertEquals(MainActivityPlayer.class, activity.getClass());
        // Expects the lifecycle calls first, then the full ad, then a banner below the menu button
        // view ("above false").
        assertEquals(Arrays.asList("onStart", "onResume", "showFullAd", "showBanner view " + MENU + " above false"),
                sdkLog());
    }

    @Test
    public void browsingShowsEachAssetAndMovesTheGreenDotAlone() throws Exception {
        Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.b);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the middle page keeps both neighbours alive under ViewPager's default
        // off-screen limit of one, so all three pages exist as children.
        pager.setCurrentItem(1);
        for (int i = 0; i < 3; i++) {
            Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap();
            assertEquals(ASSET_COLOURS[i], page.getPixel(90, 160));
        }
        View indicator = activity.findViewById(R.id.c);
        Bitmap dots = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(dots));
        // With page 1 selected, only the dot 24 px right of centre reads green; the ones at centre
        // and 48 px right stay translucent white.
        int x = dots.getWidth() / 2, y = dots.getHeight() / 2;
        assertEquals(0xaaffffff, dots.getPixel(x, y));
        assertEquals(0xff22ff22, dots.getPixel(x + 24, y));
        assertEquals(0xaaffffff, dots.getPixel(x + 48, y));
    }

    @Test
    public void applySetsTheShownWallpaperThenToastsAndShowsAFullAd() throws Exception {
        Activity activity = open();
        // Drops the launch ad lines so only the ad triggered by Apply is left.
        ShadowLog.clear();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Apply", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Page 0 is still shown, so the system wallpaper matches the first asset colour.
        assertEquals(ASSET_COLOURS[0], wallpaper.getPixel(90, 160));
        assertEquals(activity.getString(R.string.c), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("showFullAd"), sdkLog());

        ShadowLog.clear();
        ((MainActivity) activity).applyWallpaper("missing.png");
        assertEquals("Apply failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), sdkLog());
    }

    @Test
    public void menuButtonOpensThePopupMenu() throws Exception {
        open().findViewById(MENU).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertEquals(3, popup.getMenu().size());
    }

    @Test
    public void websiteItemOpensTheWebsite() throws Exception {
        // The item under this id should open the website address.
        assertEquals("https://example.com/", pick(R.id.e).getDataString());
    }

    @Test
    public void shareItemSharesTheStoreLinkThroughAChooserOrStraightToFacebook() throws Exception {
        // With no Facebook app installed, the send intent comes wrapped in a chooser; the referrer
        // value is the URL-encoded form of utm_source=share.
        Intent chooser = pick(R.id.f);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Nice Wall Paper", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String link = STORE + "&referrer=utm_source%3Dshare";
        assertEquals("Beautiful orchid wallpapers: " + link, send.getStringExtra(Intent.EXTRA_TEXT));

        // Once the package manager knows the Facebook app's package name, the same menu item sends
        // straight to it, and the text is the link alone.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        send = pick(R.id.f);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateItemOpensTheStorePage() throws Exception {
        assertEquals("market://details?id=com.welsatra.wallpaper.orchid.blossom", pick(R.id.d).getDataString());
    }

    @Test
    public void backLeavesTheApp() throws Exception {
        Activity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() throws Exception {
        // The controller is kept so the test can walk the activity through pause, stop and
        // destroy.
        ActivityController<? extends Activity> controller = Start.launch();
        Activity activity = controller.get();
        ShadowLog.clear();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 3);
        // The delivered result reaches the SDK as request code 3 with RESULT_OK, which is -1, so
        // the line reads "onActivityResult 3 -1".
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onActivityResult 3 -1", "onPause", "onStop", "onDestroy"), sdkLog());
    }

    @Test
    public void paymentsAnswerUnpaidAndAreDroppedWithNoListener() throws Exception {
        List<String> results = new ArrayList<>();
        api.register(new OverApi.PaymentResultListener() {
            @Override
            public void onPaymentSystemInit(boolean result) {
                results.add("init " + result);
            }

            @Override
            public void onPaymentResult(int billId, boolean result) {
                results.add(billId + " " + result);
            }
        });
        Start.launch();
        api.pay(7);
        api.query(8);
        // The cast picks the payment overload of register; with no listener, pay(9) adds nothing.
        api.register((OverApi.PaymentResultListener) null);
        api.pay(9);
        assertEquals(Arrays.asList("init false", "7 false", "8 false"), results);
    }

    @Test
    public void rewardAdsHandTheRewardOnAndAreDroppedWithNoListener() throws Exception {
        // Here the app is launched before the listener is registered; availability still reads
        // true.
        Start.launch();
        List<Integer> rewards = new ArrayList<>();
        api.register(rewards::add);
        assertTrue(api.isRewardAdAvailable());
        api.showRewardAd(5);
        // After clearing the listener, showRewardAd(6) must not deliver its reward, so only 5 is
        // recorded.
        api.register((OverApi.AdResultListener) null);
        api.showRewardAd(6);
        assertEquals(Arrays.asList(5), rewards);
    }

    @Test
    public void fullAdAndBannersReachTheSdk() throws Exception {
        Activity activity = open();
        ShadowLog.clear();
        api.showFullAd();
        api.showBanner(OverApi.AD_POS_TOP_LEFT);
        api.showBanner(activity.findViewById(R.id.c), true);
        api.closeBanner();
        // AD_POS_TOP_LEFT is expected to reach the SDK as the gravity LEFT | TOP.
        assertEquals(Arrays.asList("showFullAd", "showBanner gravity " + (Gravity.LEFT | Gravity.TOP),
                "showBanner view " + R.id.c + " above true", "closeBanner"), sdkLog());
    }

    @Test
    public void shareAboutAndNetworkGoThroughTheSdk() throws Exception {
        Activity activity = open();
        api.share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Unlike the menu share, the SDK share carries the plain store link with no referrer.
        assertEquals(STORE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        api.aboutUs();
        ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Orchid Blossom Wallpapers", about.getTitle().toString());
        assertEquals("Version 1.0", about.getMessage().toString());
        // Robolectric's default connectivity reports an active, connected network.
        assertTrue(api.isNetworkAvailable());
    }
}
