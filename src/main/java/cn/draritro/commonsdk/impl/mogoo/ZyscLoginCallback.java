package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ZyscLoginCallback implements LoginCallBack {
	final ZyscSdkAdapter owner;

	ZyscLoginCallback(ZyscSdkAdapter ap) {
		this.owner = ap;
	}

	@Override
	public void callback(int code, String uid, String timestamp, String sign, String msg) {
		DebugLog.logDebug("arg0 " + code + "arg1 " + uid);
		if (code == 0) {

			ZyscSdkAdapter.uid = uid;

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", uid);
				jsonObject.put("time", timestamp);
				jsonObject.put("sign", sign);
				jsonObject.put("channel", "zysc");
				jsonObject.put("game_id", PhoneInfoUtil.getGameId(this.owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				LoginManager.loginWithAccountAndGame(owner.activity, uid,
						"", "zysc", owner.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
		}
	}
}
