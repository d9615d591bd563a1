/*
 * Handles login results from YTSDKManager for YuewanSdkAdapter. On success it saves the username
 * in the adapter's static field, which submitExtendData checks. It then stores a session JSON with
 * username, login time, sign, channel and game id, marks it checked, and runs the shared account
 * login. Errors report code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class YuewanLoginListener implements OnLoginListener {

	private final YuewanSdkAdapter owner;

	YuewanLoginListener(YuewanSdkAdapter yuewanSdkAdapter) {
		owner = yuewanSdkAdapter;
	}

	@Override
	public void loginSuccess(LogincallBack logincallBack) {
		YuewanSdkAdapter.username = logincallBack.username;
		JSONObject object = new JSONObject();
		try {
			object.put("username", YuewanSdkAdapter.username);
			object.put("logintime", logincallBack.logintime);
			object.put("sign", logincallBack.sign);
			object.put("channel", owner.channelName);
			object.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
			CommonBackLoginInfo.getInstance().setSessionData(object);
			CommonBackLoginInfo.getInstance().hasCheck = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoginManager.loginWithAccountAndGame(owner.activity, YuewanSdkAdapter.username,
				YuewanSdkAdapter.username, owner.channelName, owner.callBack);
	}

	@Override
	public void loginError(LoginErrorMsg loginErrorMsg) {
		LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
	}

}
