/*
 * Passes the FHSDK charge result to LoginManager.notifyChargeResult on the owner's callback, with
 * 0 for code 0 and -2 for any other code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.fh.gameplus.FHSDK;

import java.util.Map;

class PayCallback2 implements FHSDK.Callback {
	final FhSdk owner;

	PayCallback2(FhSdk fhSdk) {
		this.owner = fhSdk;
	}

	@Override
	public void callback(int code, String message, Map<String, String> data) {
		/** 计费回调 */
		if("0".equals(""+code)){
			// 支付成功
			LoginManager.notifyChargeResult(owner.callBack, 0);
		}else {
			// 支付失败
			LoginManager.notifyChargeResult(owner.callBack, -2);
		}
	}

}
