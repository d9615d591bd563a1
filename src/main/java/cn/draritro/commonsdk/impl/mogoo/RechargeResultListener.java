/*
 * Reports a charge request's result through the callback taken from the owning ZenCoreSdk: a
 * completed request notifies code 0 and an error notifies -2. The response body and error message
 * only go to the debug log; neither is parsed, so any completed response counts as success.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

/**
 * 充值结果回调类
 */
class RechargeResultListener implements RequestListener {

    final ZenCoreSdk owner;

    RechargeResultListener(ZenCoreSdk sdk) {
        owner = sdk;
    }

	@Override
	public void onComplete(String response) {
		DebugLog.logDebug("充值回调结果=" + response);
		LoginManager.notifyChargeResult(owner.getCallBack(), 0);

	}
	@Override
	public void onError(ZenException e) {
		DebugLog.logDebug("充值回调结果=" + e.getErrorMessage());
		LoginManager.notifyChargeResult(owner.getCallBack(), -2);
	}

}
