/* Stand-in for the Muzhi channel SDK (zty.sdk), which cannot be had here: only what MuzhiChannelSdk calls. */
package zty.sdk.listener;

public interface GameSDKPaymentListener {
    void onPayCancelled();

    void onPayFinished(int payId);
}
