/*
 * Receives the pay SDK login result for SogouSdk. Failure and error both go to showLoginError,
 * while success records the user and hands the login on to LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sjwyx.app.paysdk.event.CallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class SogouLoginListener2 implements CallbackListener {
	private final SogouSdk sdk;

	public SogouLoginListener2(SogouSdk sogouSdk) {
		super();
		sdk = sogouSdk;
	}

	@Override
	public void onSucc(Bundle bundle) {
		// 登录成功
		long mid = bundle.getLong("mid"); // 用户的mid
		String account = bundle.getString("account");// 用户的通行证
		String cpAuthToken = bundle.getString("cpAuthtoken");// 用户的TOKEN
		SogouSdk.userId = mid + "";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mid", mid);
			jsonObject.put("cpAuthtoken", cpAuthToken);
			jsonObject.put("channel", "syzj");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(SogouSdk.getActivity(sdk)));
			// The session JSON (mid, token, channel and game id) is stored on the shared login
			// info before LoginManager continues the login with the same channel code.
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
			LoginManager.loginWithAccountAndGame(SogouSdk.getActivity(sdk), mid + "", account, "syzj", SogouSdk.getCallBack(sdk));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFail(Bundle bundle) {
		// 登录失败
		sdk.showLoginError();
	}

	@Override
	public void onError(Bundle bundle) {
		// 登录出错
		sdk.showLoginError();
	}
}
