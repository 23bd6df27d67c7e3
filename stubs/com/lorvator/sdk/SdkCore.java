// Stand-in for the app maker's ad and billing SDK, which no registry serves: only the members the
// app calls. Ads only log what was asked and billing always answers unpaid; the rest does its real
// work on the activity.
package com.lorvator.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.lorvator.sdk.callback.SdkListener;

public class SdkCore {
    private static final String TAG = "SdkCore";
    private Activity activity;
    private SdkListener listener;

    public void initialize(Activity activity, SdkListener listener) {
        this.activity = activity;
        this.listener = listener;
        // No payment system here.
        listener.onPaymentInit(false);
    }

    public void pay(int billId) {
        listener.onPaymentFailure(billId);
    }

    public void query(int billId) {
        listener.onPaymentFailure(billId);
    }

    public void showRewardAd(int rewards) {
        Log.i(TAG, "showRewardAd " + rewards);
        listener.onReward(rewards);
    }

    public boolean isRewardAdAvailable() {
        return listener != null;
    }

    public void showFullAd() {
        Log.i(TAG, "showFullAd");
    }

    public void showBanner(int gravity) {
        Log.i(TAG, "showBanner gravity " + gravity);
    }

    public void showBanner(View parentView, boolean above) {
        Log.i(TAG, "showBanner view " + parentView.getId() + " above " + above);
    }

    public void closeBanner() {
        Log.i(TAG, "closeBanner");
    }

    public void quit() {
        activity.finish();
    }

    public void rateUs() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }

    public void aboutUs() {
        PackageManager pm = activity.getPackageManager();
        String version;
        try {
            version = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(pm))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
