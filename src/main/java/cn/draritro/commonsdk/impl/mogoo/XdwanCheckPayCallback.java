/*
 * Turns the XDwan server-side payment check into a common charge result. It reaches the adapter's
 * callback through the pay callback that created it.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.xdwan.gamesdk.init.CheckPayCallBackListener;

class XdwanCheckPayCallback implements CheckPayCallBackListener{
	final XdwanPayCallback owner;

	XdwanCheckPayCallback(XdwanPayCallback owner){this.owner=owner;}

	@Override
	public void callback(int payCode) {
		switch (payCode) {
			case 13:
				LoginManager.notifyChargeResult(owner.owner.callBack, 0);
				break;
			case 15:
				LoginManager.notifyChargeResult(owner.owner.callBack, -2);
				break;
			// Codes other than 13 and 15 report nothing.
			default:
				break;
		}

	}
}
