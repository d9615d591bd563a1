/*
 * Maps the Umipay payment result onto a common charge result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import net.ouwan.umipay.android.api.PayCallbackListener;

class UmipayPayCallback implements PayCallbackListener{
	final UmipayAdapter owner;

	UmipayPayCallback(UmipayAdapter owner){this.owner=owner;}

	@Override
	public void onPay(int code) {
		// Only code 2 counts as success (0); every other code is reported as -2.
		if(code == 2) {
			LoginManager.notifyChargeResult(owner.callBack, 0);
		} else {
			LoginManager.notifyChargeResult(owner.callBack, -2);
		}

	}
}
