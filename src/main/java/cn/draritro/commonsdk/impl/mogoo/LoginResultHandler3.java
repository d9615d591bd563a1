/*
 * Handles a login-check message on the handler's thread. The string "ok" in msg.obj stores session
 * data (the owner's token, the fixed channel "zlzs" and the game id), marks the check done and
 * then logs in with the static userId and the owner's userName; any other string reports login
 * result -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONObject;

class LoginResultHandler3 extends Handler {
	private final ZlzsSdk owner;
	
	LoginResultHandler3(ZlzsSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// msg.obj must be a non-null String: a null makes equals throw, and any other type fails
		// the cast above, so neither branch runs.
		if (result.equals("ok")) {
			try {
				JSONObject object = new JSONObject();
				object.put("userToken", owner.token);
				object.put("channel", "zlzs");
				object.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CommonBackLoginInfo.getInstance().setSessionData(object);
			} catch (Exception e) {
			}
			// Runs even when building the session JSON failed, because the catch above swallows
			// the exception.
			LoginManager.loginWithAccountAndGame(owner.activity, ZlzsSdk.userId, owner.userName, "zlzs", owner.callBack);
		} else {
			LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
		}
	}
}
