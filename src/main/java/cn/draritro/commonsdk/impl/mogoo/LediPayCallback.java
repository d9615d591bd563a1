/*
 * Turns the SDK's charge outcome into a common charge result: a failure reports code -2 and a
 * success reports code 0. The message, union ID and status are not used.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.ledi.util.PayCallBack;

//------------------------------
//充值返回
//------------------------------
class LediPayCallback implements PayCallBack {
	
	/**  作用于部分需要调用SDK中的参数*/
	final LediSdkImpl owner;

	LediPayCallback(LediSdkImpl owner) {
		this.owner = owner;
	}

	/**
	 * 充值失败后调用
	 */
	@Override
	public void payFail(String message) {
		DebugLog.logDebug("充值失败");
		LoginManager.notifyChargeResult(owner.callBack, -2);
	}

	/**
	 * 充值成功后调用
	 */
	@Override
	public void paySuccess(String unionId, int status) {
		DebugLog.logDebug("充值成功");
		LoginManager.notifyChargeResult(owner.callBack, 0);
	}
}
