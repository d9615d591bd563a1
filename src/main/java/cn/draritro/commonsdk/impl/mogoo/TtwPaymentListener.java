/*
 * Maps the payment SDK's outcome to a charge result on the adapter's callback: 0 for success and
 * -2 for error.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

class TtwPaymentListener implements OnPaymentListener {
	final TtwSdkAdapter adapter;

	TtwPaymentListener(TtwSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void paymentSuccess(PaymentCallbackInfo info) {
		LoginManager.notifyChargeResult(adapter.callBack, 0);
	}

	@Override
	public void paymentError(PaymentErrorMsg error) {
		LoginManager.notifyChargeResult(adapter.callBack, -2);
	}
}
