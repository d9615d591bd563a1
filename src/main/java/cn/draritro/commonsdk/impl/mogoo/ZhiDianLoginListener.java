/*
 * Handles the SDK login outcome for ZhiDianSdk: a failure reports -1 through the owner, while a
 * success stores the uid on the owner, builds session JSON from the configured keys, session id
 * and game id, saves it in CommonBackLoginInfo marked as checked, and logs in through LoginManager
 * under channel "y6" with an empty game account.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhidian.gamesdk.listener.ILoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZhiDianLoginListener implements ILoginListener {
	final ZhiDianSdk owner;

	ZhiDianLoginListener(ZhiDianSdk owner) {
		this.owner = owner;
	}

	@Override
	public void loginFail() {
		this.owner.notifyResult(-1);
	}

	@Override
	public void loginSuccess(String sessionId, String uid) {
		Log.e("", "--->" + uid);
		this.owner.uid = uid;
		// Only entries 0 and 2 of the key array are read, so it must hold at least three entries
		// or an ArrayIndexOutOfBoundsException is thrown before any session data is built.
		String[] keys = PhoneInfoUtil.getZhiDianKey(this.owner.activity);
		JSONObject sessionData = new JSONObject();
		try {
			sessionData.put("merchantid", keys[2]);
			sessionData.put("appid", keys[0]);
			sessionData.put("uid", this.owner.uid);
			sessionData.put("sessionid", sessionId);
			sessionData.put("channel", "y6");
			sessionData.put("game_id",
					PhoneInfoUtil.getGameId(this.owner.activity));
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			LoginManager.loginWithAccountAndGame(this.owner.activity, this.owner.uid, "",
					"y6", this.owner.callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loginging() {
	}
}
