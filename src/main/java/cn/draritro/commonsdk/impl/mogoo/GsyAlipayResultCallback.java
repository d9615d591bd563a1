/*
 * Turns the GSY Alipay result into a charge result. Success first reports the charge through
 * SdkCore and then notifies code 0, failure notifies -2, and the order id argument is not read.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.release.sdk.listener.GSYAlipayResultListener;

class GsyAlipayResultCallback implements GSYAlipayResultListener {
    final SdkCore sdkCore;

    GsyAlipayResultCallback(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    public void getResult(String orderId, boolean isSuccess) {
        if (isSuccess) {
            this.sdkCore.reportCharge(this.sdkCore.activity);
            LoginManager.notifyChargeResult(this.sdkCore.callBack, 0);
            return;
        }
        LoginManager.notifyChargeResult(this.sdkCore.callBack, -2);
    }
}
