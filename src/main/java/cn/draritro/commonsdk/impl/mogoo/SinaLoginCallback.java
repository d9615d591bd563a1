/*
 * Handles the login outcome. On code 1 it stores the user ID and name, publishes session data
 * marked as checked, and starts the common account login under channel sina. Codes 0, 2 and 3
 * report login failure -1, and other codes do nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

class SinaLoginCallback implements SinaGameCallBack {

	/** 作用于部分需要调用SDK中的参数 */
	final SinaSdkImpl owner;

	SinaLoginCallback(SinaSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int stateCode, Object obj) {
		JSONObject data;
		switch (stateCode) {
		case 1:

			SinaUser sinaUser = (SinaUser) obj;
			DebugLog.logDebug("user = " + sinaUser.toString());
			// sinaUid is static on SinaSdkImpl, so it outlives this instance and gates
			// submitExtendData.
			SinaSdkImpl.sinaUid = sinaUser.getId();
			owner.userName = sinaUser.getUserName();

			data = new JSONObject();
			try {
				data.put("suid", SinaSdkImpl.sinaUid);
				// The stored appkey has its sina_ text removed, so sina_abc becomes abc; replace
				// removes every occurrence, not only a leading one.
				data.put("appkey", PhoneInfoUtil.getSinaGameAppkey(owner.activity)
						.replace("sina_", ""));
				data.put("deviceid", PhoneInfoUtil.getImeiCode(owner.activity));
				data.put("token", sinaUser.getToken());
				data.put("channel", "sina");
				data.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(data);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				LoginManager.loginWithAccountAndGame(owner.activity,
						SinaSdkImpl.sinaUid, owner.userName, "sina",
						owner.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		case 0:
		case 2:
			LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
			break;

		case 3:
			LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
			break;
		default:
			break;
		}
	}
}
