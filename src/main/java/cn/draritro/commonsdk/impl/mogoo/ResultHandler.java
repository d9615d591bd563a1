/*
 * Acts on a posted result string: "ok" logs in with the static Sy07073Sdk.uid, and anything else
 * reports code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class ResultHandler extends Handler {
	final Sy07073Sdk sdk;

	ResultHandler(Sy07073Sdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a non-null String, or this throws.
		if (((String) msg.obj).equals("ok"))
			LoginManager.loginWithAccountAndGame(this.sdk.activity,Sy07073Sdk.uid, Sy07073Sdk.uid, "07073",this.sdk.callBack);
		else
			LoginManager.notifyLoginResult(this.sdk.activity, this.sdk.callBack, -1);
	}
}
