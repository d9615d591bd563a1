/*
 * When the plugin SDK reports that payment was exited, it logs the result and sends charge result
 * -2 to the adapter's callback, the same code TtwPaymentListener sends on error.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginManager;

import com.plugin.interfaces.SDKListener;

class PayExitListener implements SDKListener<Object> {
	final DevSdkAdapter adapter;

	PayExitListener(DevSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void onFinish(Object result) {
		Log.d("支付退出", "<---loginExitListener--->支付退出" + result);
		LoginManager.notifyChargeResult(adapter.callBack, -2);
	}
}
