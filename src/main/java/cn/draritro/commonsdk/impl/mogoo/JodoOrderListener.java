/*
 * Turns SDK order callbacks into charge results sent through LoginManager to the adapter's
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.jodo.paysdk.interfaces.OrderCallbackListener;

class JodoOrderListener implements OrderCallbackListener {

	final JodoSdkAdapter owner;

	JodoOrderListener(JodoSdkAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onOrderCallback(String orderId, int code, String msg) {
		// Only codes 3 and 4 are reported, as 0 and -2. Other codes notify nothing, and orderId
		// and msg are never used.
		switch (code) {
        case 3:
        	LoginManager.notifyChargeResult(owner.callback, 0);
        	break;
        case 4:
        	LoginManager.notifyChargeResult(owner.callback, -2);
        	break;
        default:
        	break;
        }
	}
}
