/*
 * Receives the payment results of payments started by DiyiquSdk.doPay and reports them through the
 * owner's callback via LoginManager. Result code 0 counts as success only when the returned sign
 * value verifies against DiyiquSdk.GAME_PUBLIC_KEY; every other code reports -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

/**
 * 支付完成回调接口
 */
class PayResultCallback implements IPayResultCallback {
	final DiyiquSdk owner;

	PayResultCallback(DiyiquSdk sdk) {
		this.owner = sdk;
	}

	@Override
	public void onPayResult(int resultCode, String signvalue, String resultInfo) {
		switch (resultCode) {
		case 0:
			boolean payState = IAppPayOrderUtils.checkPayResult(signvalue,DiyiquSdk.GAME_PUBLIC_KEY);
			if (payState) {
				// 支付成功
				LoginManager.notifyChargeResult(owner.callBack,0);
			} else {
				// 支付签名校验失败
			}
			break;
		default:
			// 支付失败
			LoginManager.notifyChargeResult(owner.callBack,-2);
			break;
		}

		// Logged for each result, after the outcome has been handled.
		Log.d("CommonSdkImplDiYiQuAB", "requestCode:" + resultCode + ",signvalue:"
				+ signvalue + ",resultInfo:" + resultInfo);
	}

}
