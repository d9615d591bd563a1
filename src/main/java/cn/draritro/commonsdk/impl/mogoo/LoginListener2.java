/*
 * Handles the outcome of the operator login. On success it stores the user id on the
 * OperateSdkImpl owner, saves a session JSON (uid, state, app key, channel tag and game id) in
 * CommonBackLoginInfo and marks it checked, then finishes login through LoginManager with the
 * user's nickname. On failure it reports code -1 to the owner's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class LoginListener2 implements OperateCenter.OnLoginFinishedListener {
	final OperateSdkImpl owner;

	LoginListener2(OperateSdkImpl ownerParam) {
		owner = ownerParam;
	}

	@Override
	public void onLoginFinished(boolean state, int code, User user) {
		DebugLog.logDebug("Login: " + state + ", " + code + ": " + user.toString());
		String sequence = OperateCenter.getResultMsg(code) + ": " + user;
		if (state) {
			// This has to come first because the JSON and the LoginManager call both read it back
			// through getUserId.
			owner.userId = user.getUid();
			JSONObject ljson = new JSONObject();
			try {
				ljson.put("uid", OperateSdkImpl.getUserId(owner));
				ljson.put("state", user.getState());
				ljson.put("key", PhoneInfoUtil.getAppId(OperateSdkImpl.getActivity(owner)));
				ljson.put("channel", "4399");
				ljson.put("game_id", PhoneInfoUtil.getGameId(OperateSdkImpl.getActivity(owner)));
				CommonBackLoginInfo.getInstance().setSessionData(ljson);
				// hasCheck is set only if every put succeeds; a JSONException skips it, but login
				// still goes ahead.
				CommonBackLoginInfo.getInstance().hasCheck = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LoginManager.loginWithAccountAndGame(OperateSdkImpl.getActivity(owner),
					OperateSdkImpl.getUserId(owner), user.getNick() + "", "4399",
					OperateSdkImpl.getCallBack(owner));
		} else {
			LoginManager.notifyLoginResult(OperateSdkImpl.getActivity(owner),
					OperateSdkImpl.getCallBack(owner), -1);
		}
	}
}
