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

	YaowanLoginCallback(YaowanSdk paramYaowanSdk, Activity paramActivity) {
		this.owner = paramYaowanSdk;
		this.activity = paramActivity;
	}

	@Override
	public void finishLoginProcess(int paramInt) {
		if (paramInt == 0) {
			YaowanSdk.uid = "" + YWPlatform.getInstance().ywGetUid();
			JSONObject localJSONObject = new JSONObject();

			try {
				String str1 = "1";// sessionId参数固定值1
				String str2 = System.currentTimeMillis() + "";
				localJSONObject.put("sessionid", str1);
				localJSONObject.put("uid", YaowanSdk.uid);
				localJSONObject.put("appid", PhoneInfoUtil.getAppIdSting(activity));
				localJSONObject.put("ts", str2);
				localJSONObject.put("sign", MD5Util.md5(str1 + YaowanSdk.uid + PhoneInfoUtil.getAppIdSting(activity) + str2 + PhoneInfoUtil.getAppkey(activity)));
				localJSONObject.put("channel", "yaowan");
				localJSONObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(localJSONObject);
			} catch (Exception localException) {
			}
			LoginManager.loginWithAccountAndGame(activity, YaowanSdk.uid, "", "yaowan", owner.callBack);
			YWPlatform.getInstance().ywFloatMenuView(activity);
		} else {
			owner.notifyLoginFailed();
		}
	}
}
