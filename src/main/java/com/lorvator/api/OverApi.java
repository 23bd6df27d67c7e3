/*
 * Gives the app one shared entry point to an ad and payment SDK: each public call is forwarded to
 * the static SdkCore, and the SDK's callbacks come back through this class as its SdkListener. The
 * app registers at most one payment listener and one ad listener at a time. Each callback is
 * passed on only when the matching listener is set; otherwise it is dropped. initialize must be
 * called with an Activity so the SDK gets this object as its listener.
 */
package com.lorvator.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.lorvator.sdk.callback.SdkListener;
import com.lorvator.sdk.SdkCore;

public class OverApi implements SdkListener {

    public interface PaymentResultListener {
        // 初始化结束
        void onPaymentSystemInit(boolean result);

        // 支付结束
        void onPaymentResult(int billId, boolean result);
    }

    public interface AdResultListener {
        void onReceiveAdReward(int coin);
    }

    /**
     * Each constant ORs a horizontal and a vertical Gravity flag, the form showBanner(int) takes
     * for where the banner sits.
     */
    public static final int AD_POS_BOTTOM_CENTER = Gravity.CENTER | Gravity.BOTTOM;
    public static final int AD_POS_BOTTOM_LEFT = Gravity.LEFT | Gravity.BOTTOM;
    public static final int AD_POS_BOTTOM_RIGHT = Gravity.RIGHT | Gravity.BOTTOM;
    public static final int AD_POS_TOP_CENTER = Gravity.CENTER | Gravity.TOP;
    public static final int AD_POS_TOP_LEFT = Gravity.LEFT | Gravity.TOP;
    public static final int AD_POS_TOP_RIGHT = Gravity.RIGHT | Gravity.TOP;

    PaymentResultListener paymentResultListener;
    AdResultListener adResultListener;

    public static final SdkCore sdk = new SdkCore();
    static final OverApi instance = new OverApi();

    public static OverApi getApi() {
        return instance;
    }


    public void initialize(Activity activity) {
        // Passes this singleton as the listener, which is what links SDK callbacks to the
        // registered listeners below.
        sdk.initialize(activity, this);
    }

    /**
     * Replaces any earlier payment listener; passing null stops payment callbacks from being
     * delivered.
     */
    public void register(PaymentResultListener prl) {
        this.paymentResultListener = prl;
    }

    public void register(AdResultListener arc) {
        this.adResultListener = arc;
    }

    public void pay(int billId) {
        sdk.pay(billId);
    }

    public void query(int billId) {
        sdk.query(billId);
    }

    public void showRewardAd(int rewards) {
        sdk.showRewardAd(rewards);
    }

    public void showFullAd() {
        sdk.showFullAd();
    }

    public boolean isRewardAdAvailable() {
        return sdk.isRewardAdAvailable();
    }

    public void quit() {
        sdk.quit();
    }

    public void share() {
        sdk.share();
    }

    public void rateUs() {
        sdk.rateUs();
    }

    public boolean isNetworkAvailable() {
        return sdk.isNetworkAvailable();
    }

    public void aboutUs() {
        sdk.aboutUs();
    }

    public void showBanner(int gravity) {
        sdk.showBanner(gravity);
    }

    // Hide the banner
    public void closeBanner() {
        sdk.closeBanner();
    }

    public void showBanner(View parentView, boolean above) {
        sdk.showBanner(parentView, above);
    }

    @Override
    public void onReward(int reward) {
        if (adResultListener != null)
            adResultListener.onReceiveAdReward(reward);
    }

    @Override
    public void onPaymentInit(boolean result) {
        if (paymentResultListener != null)
            paymentResultListener.onPaymentSystemInit(result);
    }

    /**
     * Success and failure both arrive as onPaymentResult, with the boolean telling them apart.
     */
    @Override
    public void onPaymentSuccess(int billId) {
        if (paymentResultListener != null)
            paymentResultListener.onPaymentResult(billId, true);
    }

    @Override
    public void onPaymentFailure(int billId) {
        if (paymentResultListener != null)
            paymentResultListener.onPaymentResult(billId, false);
    }

}
