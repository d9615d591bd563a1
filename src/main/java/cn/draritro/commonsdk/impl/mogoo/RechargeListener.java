/*
 * Logs each recharge result and passes it to the owner's callback through LoginManager. Success
 * maps to 0 and any failure maps to -2, whatever the code and error text.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.m4399.operate.OperateCenter;

class RechargeListener implements OperateCenter.OnRechargeFinishedListener {

	final OperateSdkImpl owner;

	RechargeListener(OperateSdkImpl ownerParam) {
		owner = ownerParam;
	}

	@Override
	public void onRechargeFinished(boolean state, int code, String error) {
		DebugLog.logDebug("Pay: [" + state + ", " + code + ", " + error + "]");
		if (state) {
			LoginManager.notifyChargeResult(OperateSdkImpl.getCallBack(owner), 0);
		} else {
			LoginManager.notifyChargeResult(OperateSdkImpl.getCallBack(owner), -2);
		}
	}
}
