/*
 * Handles the result of an FF SDK login. A zero code records the user id, stores session data for
 * the common login info and starts the account-and-game login. Any other code reports -1 to the
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ff.gamesdk.callback.FFLoginCallback;
import com.ff.gamesdk.config.Config;

import java.util.Map;

import org.json.JSONObject;

class LoginCallbackAdapter3 implements FFLoginCallback
{
	LoginCallbackAdapter3(FfSdk owner)
	{
		this.owner = owner;
	}

	@Override
	public void callback(int retCode, String msg, Map user)
	{
		if (retCode == 0)
		{
			// A missing "userid" key leaves userId null, and a non-String value throws
			// ClassCastException.
			FfSdk.userId = (String) user.get("userid");
			owner.userToken = FfSdk.getUserId();

			String loginToken = Config.TOKEN;//登录验证串
			JSONObject sessionData = new JSONObject();
			try {
				sessionData.put("token", loginToken);
				sessionData.put("ugid", FfSdk.getUserId());
				sessionData.put("channel", "xscm");
				sessionData.put("game_id", PhoneInfoUtil.getGameId(FfSdk.getActivity(owner)));
				CommonBackLoginInfo.getInstance().setSessionData(
						sessionData);
			} catch (Exception e) {

			}

			// Runs whether or not the session data above was stored.
			LoginManager.loginWithAccountAndGame(FfSdk.getActivity(owner), FfSdk.getUserId(), FfSdk.getAppId(owner), "xscm", FfSdk.getCallBack(owner));
		}
		else
		{
			LoginManager.notifyLoginResult(FfSdk.getActivity(owner), FfSdk.getCallBack(owner), -1);
		}
	}

	final FfSdk owner;
}
