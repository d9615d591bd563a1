/*
 * Turns the payment SDK's result into a charge notification on the adapter's callback. Code 1001
 * checks the signature against the adapter's payKey and reports 0, code 1003 reports -2, and any
 * other code sends nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;

class PayCallback8 implements IPayResultCallback {
	final YyhSdkAdapter owner;

	PayCallback8(YyhSdkAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onPayResult(int resultCode, String signValue, String resultInfo) {

		switch (resultCode) {
		case 1001:
			DebugLog.logDebug("xx", "signValue = " + signValue);

			if (signValue == null) {
				DebugLog.logDebug("xx", "signValue is null ");
			}

			DebugLog.logDebug("yyy", signValue + " ");

			// 验证签名， true验证成功，false验证失败
			boolean isSuccess = PayRequest.isLegalSign(signValue, owner.payKey);
			// The signature check only chooses which message is logged; the result reported below
			// is 0 either way.
			if (isSuccess){
				DebugLog.logDebug("支付成功");
			}
			else
				DebugLog.logDebug("支付成功，但是验证签名失败");
			LoginManager.notifyChargeResult(owner.callBack, 0);
			break;
		case 1003:
			// 取消支付
			DebugLog.logDebug("fang", "取消支付");
			LoginManager.notifyChargeResult(owner.callBack, -2);
			break;

		}

	}
}
