/*
 * Finishes a login from a message carrying a String: "ok" logs in via LoginManager with
 * ZhangyueSdk.uid as both ids under "zhangyue", and any other string reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class ZhangyueAuthHandler extends Handler {
	final ZhangyueSdk owner;

	ZhangyueAuthHandler(ZhangyueSdk owner) {
		this.owner = owner;
	}

	public void handleMessage(Message message) {
		// The cast requires obj to be a String; a null obj throws NullPointerException on equals.
		if (((String) message.obj).equals("ok")) {
			LoginManager.loginWithAccountAndGame(this.owner.activity,
					ZhangyueSdk.uid, ZhangyueSdk.uid, "zhangyue", ZhangyueSdk.callback);
			return;
		}
		LoginManager.notifyLoginResult(this.owner.activity, ZhangyueSdk.callback, -1);
	}
}
