/*
 * Receives the SDK login result and hands it back to the owning adapter.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.jodo.paysdk.interfaces.LoginCallbackListener;

class JodoLoginListener implements LoginCallbackListener {

	final JodoSdkAdapter owner;

	JodoLoginListener(JodoSdkAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginCallback(int code, String uid, String sessionId) {
		// Code 0 stores the uid on the owner, then passes sessionId on. Code 1 reports -1. Any
		// other code notifies nothing.
		if (code == 0) {
			owner.userId = uid;
			owner.requestSession(sessionId);
		} else if (code == 1) {
			owner.notifyResult(-1);
		}
	}
}
