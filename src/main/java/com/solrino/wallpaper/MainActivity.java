/*
 * Runs the wallpaper gallery screen: it reads asset names from bg.txt, shows them in a ViewPager
 * with a dot indicator, and applies the current page as the system wallpaper when clicked. A popup
 * menu offers website, share and rating actions. Ads are triggered once after onCreate and again
 * after each applied wallpaper. onCreate must load the list before the pager and indicator are set
 * up, since both size themselves from it.
 */
package com.solrino.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.diegocarloslima.byakugallery.lib.c_2;
import com.welsatra.wallpaper.orchid.blossom.R;
import com.lorvator.api.OverApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements View.OnClickListener {
    // One pool for the process, so that recreating the activity starts no new threads.
    static final Executor POOL = new ThreadPoolExecutor(5, 8, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    ArrayList<String> backgrounds = new ArrayList<>();
    ViewPager pager;
    PagerIndicator indicator;

    static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // NEW_TASK lets this start an activity from a Context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    private boolean isPackageInstalled(String packageName) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, which maps to
            // false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String getStoreLink() {
        return "https://play.google.com/store/apps/details?id="
                + getPackageName() + "&referrer=utm_source%3Dshare";
    }

    // Reads one asset file name per line from bg.txt
    private void loadBackgrounds() {
        // Every line, blank ones included, becomes an entry; on an IOException the list keeps
        // whatever was read, possibly nothing.
        try (BufferedReader rd = new BufferedReader(new InputStreamReader(getAssets().open("bg.txt")))) {
            String line;
            while ((line = rd.readLine()) != null) {
                backgrounds.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // When that one package is installed, only the store link is sent straight to it;
        // otherwise a subject and prefixed text go through a system chooser.
        if (this.isPackageInstalled("com.facebook.katana")) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, this.getStoreLink());
            sendIntent.setPackage("com.facebook.katana");
            startActivity(sendIntent);
        } else {

            sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Nice Wall Paper");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.g) + getStoreLink());
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }


    public void applyWallpaper(String bg) {
        // Try-with-resources closes the asset stream whether setStream succeeds or throws; the ad
        // is shown only after a successful apply.
        try (InputStream in = getAssets().open(bg)) {
            WallpaperManager.getInstance(this).setStream(in);
            Toast.makeText(this, R.string.c, Toast.LENGTH_SHORT).show();
            OverApi.getApi().showFullAd();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Apply failed", Toast.LENGTH_SHORT).show();
        }

    }

    void openWebsite() {
        openUrl(this, getString(R.string.e));
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the default back handling that finishes the activity does not
        // run here.
        OverApi.getApi().quit();
    }

    @Override
    public void onClick(View v) {
        // Needs a non-empty list: with no backgrounds, get throws IndexOutOfBoundsException.
        applyWallpaper(backgrounds.get(pager.getCurrentItem()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c_2.a();
        // AsyncTask.execute calls then run on POOL; its queue is unbounded, so the pool never
        // grows past its five core threads.
        AsyncTask.setDefaultExecutor(POOL);
        setContentView(R.layout.b);
        PopupMenu pm = new PopupMenu(this, findViewById(com.google.android.gms.R.integer.google_play_services_version));
        pm.getMenuInflater().inflate(R.menu.a, pm.getMenu());
        pm.setOnMenuItemClickListener(new MenuItemClickHandler(this));
        findViewById(com.google.android.gms.R.integer.google_play_services_version)
                .setOnClickListener(new MenuClickHandler(this, pm));

        // Must come before the indicator and adapter below, which read the list's size.
        loadBackgrounds();
        pager = findViewById(R.id.b);
        indicator = findViewById(R.id.c);


        indicator.setCount(backgrounds.size());
        indicator.setSelection(0);
        pager.addOnPageChangeListener(new PageChangeHandler(this));
        pager.setAdapter(new GalleryPagerAdapter(this));


        // Posting defers the ads until the UI thread's queue runs them, after onCreate returns.
        pager.post(new ShowAdsRunnable(this));
    }


}
