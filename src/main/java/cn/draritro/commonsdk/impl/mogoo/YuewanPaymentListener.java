/*
 * Maps YTSDKManager payment results to the common charge callback: success reports 0 and any error
 * reports -2, ignoring the details the SDK supplies.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

class YuewanPaymentListener implements OnPaymentListener {

	private final YuewanSdkAdapter owner;

	YuewanPaymentListener(YuewanSdkAdapter yuewanSdkAdapter) {
		owner = yuewanSdkAdapter;
	}

	@Override
	public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
		LoginManager.notifyChargeResult(owner.callBack, 0);
	}

	@Override
	public void paymentError(PaymentErrorMsg paymentErrorMsg) {
		LoginManager.notifyChargeResult(owner.callBack, -2);
	}
}
