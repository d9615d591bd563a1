/*
 * Handles the 3k login result for KkkSdkImpl: on result 0 it saves uid, stores a session JSON of
 * uid, time, sign, channel and game id in CommonBackLoginInfo, marks it checked, then logs in
 * through LoginManager with channel "3k". Any other result goes unchanged to owner.notifyResult;
 * merchantId is not used.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UserLoginCallback implements LoginCallBack {
	final KkkSdkImpl owner;

	UserLoginCallback(KkkSdkImpl _owner) {
		owner = _owner;
	}

	@Override
	public void callback(int result, String uid, String time, String sign,
			String merchantId) {
		// 登陆成功
		if (result == 0) {
			KkkSdkImpl.uid = uid;
			JSONObject sessionData = new JSONObject();
			try {
				sessionData.put("uid", uid);
				sessionData.put("time", time);
				sessionData.put("sign", sign);
				sessionData.put("channel", "3k");
				sessionData.put("game_id",
						PhoneInfoUtil.getGameId(KkkSdkImpl
								.getActivity(owner)));

				CommonBackLoginInfo.getInstance().setSessionData(sessionData);
				CommonBackLoginInfo.getInstance().hasCheck = true;

				LoginManager.loginWithAccountAndGame(KkkSdkImpl
						.getActivity(owner), KkkSdkImpl.uid, "", "3k",
						KkkSdkImpl.getSdkCallBack());

			} catch (JSONException e) {
				// If building the JSON fails, the LoginManager call is skipped and no result is
				// reported.
				e.printStackTrace();
			}

		} else {
			owner.notifyResult(result);
		}
	}
}
