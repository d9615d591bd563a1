/*
 * Maps a CoolPadPay result to a charge code: 0 only when the payment succeeded and its signature
 * verified, and -2 for a failed verification or any nonzero result code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.interfaces.callback.IPayResultCallback;

class PayResultListener4 implements IPayResultCallback {
	PayResultListener4(CoolpadSdk coolpadSdk) {
		sdk = coolpadSdk;
	}

	@Override
	public void onPayResult(int resultCode, String signValue, String resultInfo) {
		switch (resultCode) {
		case 0:
			try {
				// The signValue argument, not resultInfo, is parsed as the signed transdata
				// string. If parsing or verification throws, the exception is printed and no
				// charge result is sent.
				boolean ok = sdk.verifyPaySign(signValue);
				if (ok) {
					DebugLog.logDebug("验证成功，支付成功");
					LoginManager.notifyChargeResult(sdk.callBack, 0);
				} else {
					// 支付成功，验证失败
					DebugLog.logDebug("验证失败，支付成功");
					LoginManager
							.notifyChargeResult(sdk.callBack, -2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 支付错误
		default:
			// 支付失败
			DebugLog.logDebug("支付失败");
			LoginManager.notifyChargeResult(sdk.callBack, -2);
			break;
		}
	}

	final CoolpadSdk sdk;
}
