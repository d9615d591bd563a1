/*
 * Reports payment outcomes from GameSDK.startPay to the common callback. A cancel is reported as
 * -2, and a finished payment as 0 whatever payId is received.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import zty.sdk.listener.GameSDKPaymentListener;

class PayListener5 implements GameSDKPaymentListener {
    final MuzhiChannelSdk channelSdk;

    PayListener5(MuzhiChannelSdk muzhiChannelSdk) {
        super();
        this.channelSdk = muzhiChannelSdk;
    }

    public void onPayCancelled() {
        LoginManager.notifyChargeResult(channelSdk.callback, -2);
    }

    public void onPayFinished(int payId) {
        LoginManager.notifyChargeResult(channelSdk.callback, 0);
    }
}
