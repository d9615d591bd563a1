/*
 * Reports channel payment results through LoginManager.notifyChargeResult on the shared callback.
 * Only onComplete sends 0; cancel, error and channel error all send -2, so callers cannot tell
 * them apart.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.mogoo.error.MogooError;
import com.mogoo.listener.PaymentListener;

class PaymentCallbackListener implements PaymentListener {
	final MogooSdkImpl outer;

    PaymentCallbackListener(MogooSdkImpl mogooSdkImpl) {
        outer = mogooSdkImpl;
    }

	public void onCannel() {
		LoginManager.notifyChargeResult(outer.callBack, -2);
	}

	public void onComplete(Bundle onPayment) {
		LoginManager.notifyChargeResult(outer.callBack, 0);
	}

	public void onError(Error err) {
		LoginManager.notifyChargeResult(outer.callBack, -2);
	}

	public void onMogooError(MogooError err) {
		LoginManager.notifyChargeResult(outer.callBack, -2);
	}

}
