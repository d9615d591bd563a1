package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ZyscReloginCallback implements LoginCallBack {
	final ZyscSdkAdapter owner;

	ZyscReloginCallback(ZyscSdkAdapter parent) {
		this.owner = parent;
	}

	@Override
	public void callback(int arg0, String arg1, String arg2, String arg3, String arg4) {
		DebugLog.logDebug("callback" + arg0);
		if (arg0 == 0) {
			ZyscSdkAdapter.uid = arg1;

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", arg1);
				jsonObject.put("time", arg2);
				jsonObject.put("sign", arg3);
				jsonObject.put("channel", "zysc");
				jsonObject.put("game_id", PhoneInfoUtil.getGameId(this.owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				LoginManager.loginWithAccountAndGame(owner.activity, arg1,
						"", "zysc", owner.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
		}
	}
}
