/*
 * Forwards Lewan pay callbacks to LoginManager.notifyChargeResult with the LewanSdk's game
 * callback, reporting 0 for success and submission and -2 for cancel and failure; the response
 * maps are only written to the debug log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.lewanduo.sdk.activity.ILewanPayCallBack;

import java.util.TreeMap;

/**
 * 乐玩支付结果回调
 *
 */
class LewanPayCallbackAdapter implements ILewanPayCallBack {
	final LewanSdk sdk;

	LewanPayCallbackAdapter(LewanSdk lewanSdk) {
		sdk = lewanSdk;
	}

	@Override
	public void onCancel() {
		LoginManager.notifyChargeResult(sdk.getGameCallBack(), -2);
	}

	@Override
	public void onPayFail(TreeMap<String, String> responsePrams) {
		DebugLog.logDebug("ILewanPayCallBack $ onPayFail " + responsePrams);
		LoginManager.notifyChargeResult(sdk.getGameCallBack(), -2);
	}

	@Override
	public void onPaySuccess(TreeMap<String, String> responsePrams) {
		DebugLog.logDebug("ILewanPayCallBack $ onPaySuccess " + responsePrams);
		LoginManager.notifyChargeResult(sdk.getGameCallBack(), 0);
	}

	/**
	 * 订单已提交，按成功通知
	 */
	@Override
	public void onSubmint(TreeMap<String, String> responsePrams) {
		// A submitted order gets the same 0 as a confirmed payment, so the game cannot tell a
		// submitted order from a completed one through this adapter.
		DebugLog.logDebug("ILewanPayCallBack $ onSubmint " + responsePrams);
		LoginManager.notifyChargeResult(sdk.getGameCallBack(), 0);
	}
}
