// Stand-in for the callback interface of the app maker's SDK, which no registry serves: the members
// OverApi implements.
package com.lorvator.sdk.callback;

public interface SdkListener {
    void onReward(int reward);

    void onPaymentInit(boolean result);

    void onPaymentSuccess(int billId);

    void onPaymentFailure(int billId);
}
