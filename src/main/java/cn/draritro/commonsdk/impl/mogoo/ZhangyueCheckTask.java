/*
 * Runs on its own thread after a successful authorization: it builds the login session JSON from
 * the static uid, the owner's appId, the access token and the game id, stores it in
 * CommonBackLoginInfo marked as checked, then logs in through LoginManager with the uid as both
 * account and game id.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ZhangyueCheckTask implements Runnable {
	final String accessToken;
	final ZhangyueAccountListener owner;

	ZhangyueCheckTask(ZhangyueAccountListener owner,
			String accessToken) {
		this.owner = owner;
		this.accessToken = accessToken;
	}

	public void run() {
		// Looper.prepare gives this worker thread a message queue so anything created here that
		// needs a Looper, such as a Handler, can bind to it; Looper.loop at the end blocks
		// processing that queue, so the thread keeps running after the login call returns.
		Looper.prepare();
		JSONObject sessionData = new JSONObject();
		try {
			sessionData.put("open_uid", ZhangyueSdk.uid);
			sessionData.put("app_id", this.owner.owner.appId);
			sessionData.put("access_token", this.accessToken);
			sessionData.put("version", "1.0");
			sessionData.put("channel", "zhangyue");
			sessionData.put("game_id",
					PhoneInfoUtil.getGameId(this.owner.owner.activity));
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			DebugLog.logDebug("new Thread hasCheck");
			LoginManager.loginWithAccountAndGame(this.owner.owner.activity,
					ZhangyueSdk.uid, ZhangyueSdk.uid, "zhangyue", ZhangyueSdk.callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Looper.loop();
	}
}
