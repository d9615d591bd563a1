/*
 * Maps Sogou payment results to LoginManager.notifyChargeResult with the context's callback:
 * failure sends -2 and success sends 0. The error details, result text and order info are not
 * forwarded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;

class SogouPayListener implements PayCallbackListener {
    final SdkContext sdkContext;

    SogouPayListener(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void payFail(int errorCode, String errorMessage, String orderInfo) {
        LoginManager.notifyChargeResult(SdkContext.getCallBack(this.sdkContext), -2);
    }

    @Override
    public void paySuccess(String result, String orderInfo) {
        LoginManager.notifyChargeResult(SdkContext.getCallBack(this.sdkContext), 0);
    }
}
