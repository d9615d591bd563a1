/*
 * Receives AnGuo login and logout results and passes them on through LoginManager or the owner's
 * callback. It stores the user id in AnGuoPlatform's static uid, which other platform methods
 * check to decide whether a user is logged in.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnGuoLoginCallback implements LoginCallBack {

	final AnGuoPlatform owner;

	AnGuoLoginCallback(AnGuoPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginCancel() {
		// Cancellation is reported with code 2 and failure with -1, both against the statically
		// stored activity.
		LoginManager.notifyLoginResult(AnGuoPlatform.activity, owner.callBack, 2);
	}

	@Override
	public void onLoginFailed(String msg) {
		DebugLog.logDebug("onLoginFailed");
		LoginManager.notifyLoginResult(AnGuoPlatform.activity, owner.callBack, -1);
	}

	@Override
	public void onLoginSuccess(UserInfoLogin user) {
		DebugLog.logDebug("onLoginSuccess");
		AnGuoPlatform.uid = user.getUid();
		owner.username =user.getUsername();

		// Session data is stored before the account login call. If building the JSON throws, the
		// account login is skipped entirely and no result is reported.
		JSONObject obj = new JSONObject();
		try {
			obj.put("tokenKey", user.getToken_key());
			obj.put("channel","kuaiyong1");
			obj.put("game_id", PhoneInfoUtil.getGameId(AnGuoPlatform.activity));
			CommonBackLoginInfo.getInstance().setSessionData(obj);

			CommonBackLoginInfo.getInstance().hasCheck = true;
			LoginManager.loginWithAccountAndGame(AnGuoPlatform.activity, AnGuoPlatform.uid,
					owner.username, "kuaiyong1", owner.callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLogoutCancel() {

	}

	@Override
	public void onLogoutFailed(String msg) {

	}

	@Override
	public void onLogoutSuccess(String msg) {
		// Clearing uid makes setFlowViewVisible and submitExtendData do nothing until the next
		// successful login.
		AnGuoPlatform.uid = null;
		owner.callBack.logoutOnFinish("注销成功", 0);
	}
}
