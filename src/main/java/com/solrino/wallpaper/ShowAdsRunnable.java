/*
 * Run once after MainActivity's onCreate, it shows a full-screen ad and then a banner tied to a
 * view found in the activity, with above set to false.
 */
package com.solrino.wallpaper;

import com.google.android.gms.R;
import com.lorvator.api.OverApi;

class ShowAdsRunnable implements Runnable {
    final MainActivity activity;

    ShowAdsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OverApi.getApi().showFullAd();
        OverApi.getApi().showBanner(activity.findViewById(R.integer.google_play_services_version), false);
    }
}
