package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.MD5Util;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import org.json.JSONObject;

class YaowanLoginCallback extends YWCallBackListener.OnLoginProcessListener {

	final YaowanSdk owner;
	final Activity activity;

	YaowanLoginCallback(YaowanSdk owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void finishLoginProcess(int code) {
		if (code == 0) {
			YaowanSdk.uid = "" + YWPlatform.getInstance().ywGetUid();
			JSONObject json = new JSONObject();

			try {
				String sessionId = "1";// sessionId参数固定值1
				String ts = System.currentTimeMillis() + "";
				json.put("sessionid", sessionId);
				json.put("uid", YaowanSdk.uid);
				json.put("appid", PhoneInfoUtil.getAppIdSting(activity));
				json.put("ts", ts);
				json.put("sign", MD5Util.md5(sessionId + YaowanSdk.uid + PhoneInfoUtil.getAppIdSting(activity) + ts + PhoneInfoUtil.getAppkey(activity)));
				json.put("channel", "yaowan");
				json.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(json);
			} catch (Exception e) {
			}
			LoginManager.loginWithAccountAndGame(activity, YaowanSdk.uid, "", "yaowan", owner.callBack);
			YWPlatform.getInstance().ywFloatMenuView(activity);
		} else {
			owner.notifyLoginFailed();
		}
	}
}
