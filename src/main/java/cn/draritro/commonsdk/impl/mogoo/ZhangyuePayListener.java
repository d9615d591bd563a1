/*
 * On a payment error, logs the SDK message and sends charge result -2 to the static ZhangyueSdk
 * callback; the errorCode is not forwarded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginManager;

import com.zhangyue.pay.PayListener;

class ZhangyuePayListener implements PayListener {
	final ZhangyueSdk owner;

	ZhangyuePayListener(ZhangyueSdk owner) {
		this.owner = owner;

	}

	@Override
	public void onPayError(int errorCode, String message) {
		Log.e("LOG", message);
		LoginManager.notifyChargeResult(ZhangyueSdk.callback, -2);
	}
}
