/*
 * Forwards the Pada SDK's payment outcome to the shared charge-result channel, using the callback
 * held by the adapter it was built with, and logs the outcome.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

class PadaPayListener implements IPayCallbackListener {
    final PadaSdkAdapter loginHelper;

    PadaPayListener(PadaSdkAdapter padasdkLoginHelper) {
        this.loginHelper = padasdkLoginHelper;
    }

    @Override
    public void onPadaPayFail(int errorCode) {
        // A failure is always reported as code -2, whatever the SDK's errorCode was; that
        // errorCode only reaches the log.
        LoginManager.notifyChargeResult(loginHelper.callBack, -2);
        DebugLog.logDebugWithTag("APP Sample", "onPadaPayFail errorCode:"
                + errorCode);
    }

    @Override
    public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
        LoginManager.notifyChargeResult(loginHelper.callBack, 0);
        DebugLog.logDebugWithTag("APP Sample", "onPadaPaySuccess orderInfo:"
                + orderInfo);
    }
}
