/*
 * Turns payment events from FeeCallBack into charge results: start and end are only logged, an
 * order error reports -2 and a submitted order reports 0, each through LoginManager to the
 * callback held by the given UucunSdk.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.blocks.thirdpay.FeeCallBack;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

class UucunPayCallback implements FeeCallBack{
	final UucunSdk sdk;
	UucunPayCallback(UucunSdk sdk){
		this.sdk=sdk;
		
	}
	@Override
	public void onEnd() {
		DebugLog.logDebug("callback:支付结束");
	}

	@Override
	public void onOrderError(int code, String msg) {
		DebugLog.logDebug("callback:支付错误:" + code + " " + msg);
		LoginManager.notifyChargeResult(sdk.callback, -2);
	}

	@Override
	public void onOrderSuccess() {
		DebugLog.logDebug("callback:订单提交成功");
		// Success is reported when the order is submitted; onEnd adds no further result.
		LoginManager.notifyChargeResult(sdk.callback, 0);
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("callback:支付开始");
	}
	
}
