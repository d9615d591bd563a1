/*
 * Handles Gionee account UI callbacks the same way JinliLoginListener does. An error reports -1
 * and a cancellation reports 2. On completion it stores pid and u on GioneeSdk and builds the
 * "jinli" session JSON with the app key, timestamp, eight-character nonce, AmigoToken and game id.
 * It then logs in through LoginManager with GioneeSdk's session key.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;
import com.jinli.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

class JinliSessionListener implements IGnUiListener {

	private final GioneeSdk gioneeSdk;

	JinliSessionListener(GioneeSdk gioneeSdk) {
		this.gioneeSdk = gioneeSdk;
	}

	@Override
	public void onComplete(JSONObject result) {
		try {
			// A missing key makes JSONObject.get throw JSONException, which is reported as -1 with
			// no login call.
			GioneeSdk.pid = (String) result.get("pid");
			GioneeSdk.uid = (String) result.get("u");
			String sessionId = (String) result.get("as");
			String accountType = (String) result.get("tn");
			String userName = (String) result.get("na");
			JSONObject sessionData = new JSONObject();
			// Failures while building the session data, such as a random string shorter than eight
			// characters, are swallowed, so the login still goes ahead without session data.
			try{
				String timeStamp = System.currentTimeMillis()+"";
				String nonce = StringUtil.randomStr().substring(0, 8);
				sessionData.put("id", PhoneInfoUtil.getAppkey(GioneeSdk.activityOf(gioneeSdk)));
				sessionData.put("ts", timeStamp);
				sessionData.put("nonce", nonce);
				sessionData.put("AmigoToken", sessionId);
				sessionData.put("channel", "jinli");
				sessionData.put("game_id", PhoneInfoUtil.getGameId(GioneeSdk.activityOf(gioneeSdk)));
				
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CommonBackLoginInfo.getInstance().setSessionData(sessionData);
			}catch (Exception e){
				// 会话数据组装失败时仍继续登录
			}
			LoginManager.loginWithAccountAndGame(GioneeSdk.activityOf(gioneeSdk),
					GioneeSdk.getSessionKey(), userName, "jinli",
					GioneeSdk.callBackOf(gioneeSdk));
		} catch (JSONException e) {
			e.printStackTrace();
			gioneeSdk.notifyResult(-1);
		}
	}

	@Override
	public void onError(Exception e) {
		gioneeSdk.notifyResult(-1);
	}

	@Override
	public void onCancel() {
		gioneeSdk.notifyResult(2);
	}
}
