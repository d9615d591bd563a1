/*
 * Maps Yayawan payment outcomes to LoginManager.notifyChargeResult on the adapter's callback.
 * Success sends 0, while cancel and error both send -2, so the game sees those two the same way.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

class YayawanPayCallback implements YayaWanPaymentCallback {
	final YayawanSdkAdapter owner;
	YayawanPayCallback(YayawanSdkAdapter yayawanSdkAdapter) {
		this.owner=yayawanSdkAdapter;
	}

	@Override
	public void onCancel() {
		System.out.println("支付退出");
		LoginManager.notifyChargeResult(owner.callBack,-2);
	}

	@Override
	public void onError(int errorCode) {
		System.out.println("支付失败");
		LoginManager.notifyChargeResult(owner.callBack,-2);
	}

	@Override
	public void onSuccess(User user, Order order, int code) {
		System.out.println("支付成功");
		LoginManager.notifyChargeResult(owner.callBack,0);
	}

}
