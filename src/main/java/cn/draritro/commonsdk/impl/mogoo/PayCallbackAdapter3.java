/*
 * Adapts payment callbacks to the shared charge-result notification, using the callback held by
 * the owning FfSdk.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;

import cn.draritro.commonsdk.util.LoginManager;

import com.ff.gamesdk.callback.FFPayCallback;

class PayCallbackAdapter3 implements FFPayCallback
{
	PayCallbackAdapter3(FfSdk owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPayFailed(Context context, String orderId, String amount, String message)
	{
		// Failure maps to code -2; the order id, amount and message are not passed on.
		LoginManager.notifyChargeResult(FfSdk.getCallBack(owner), -2);
	}

	@Override
	public void onPayStart(Activity activity, String orderId)
	{

	}

	@Override
	public void onPaySuccess(Context context, String orderId, String amount, String extra)
	{
		// Success maps to code 0, again without the order details.
		LoginManager.notifyChargeResult(FfSdk.getCallBack(owner), 0);
	}

	final FfSdk owner;
}
