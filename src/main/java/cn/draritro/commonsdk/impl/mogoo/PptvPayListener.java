/*
 * Handles payment results from the platform. Success reports 0 to the game callback and failure
 * reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.pptv.vassdk.aservice.pay.APayResult;
import com.pptv.vassdk.plug.agent.Listener.PayListener;

class PptvPayListener implements PayListener {
    private final PptvSdkImpl sdk;

    PptvPayListener(PptvSdkImpl pptvSdk){
        this.sdk = pptvSdk;
    }

    public void onPayFail(APayResult aPayResult) {
        DebugLog.logDebug("支付失败");
        LoginManager.notifyChargeResult(sdk.callback, -1);
    }

    /**
     * Finish and wait only log, and send no charge result.
     */
    public void onPayFinish() {
        DebugLog.logDebug("支付完成");
    }

    public void onPaySuccess(APayResult aPayResult) {
        DebugLog.logDebug("支付成功");
        LoginManager.notifyChargeResult(sdk.callback, 0);
    }

    public void onPayWait(APayResult aPayResult) {
        DebugLog.logDebug("支付等待");
    }
}
