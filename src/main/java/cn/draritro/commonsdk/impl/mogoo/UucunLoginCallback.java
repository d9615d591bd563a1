/*
 * Receives the passport SDK's login result. When logged in, it copies uuptid and nickname into the
 * UucunSdk fields and stores a session JSON (token, uid, channel, game id) in CommonBackLoginInfo.
 * It then hands the account to LoginManager. Otherwise it reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

class UucunLoginCallback extends SdkCallback {
	
	final UucunSdk sdk;
	final Activity activity;
	UucunLoginCallback(UucunSdk sdk,Activity activity){
		this.sdk = sdk;
		this.activity = activity;
	}
	
	public void onResult(boolean isSuccess) {
		if (SdkOpenApi.isLogined()) {
			sdk.userId = SdkOpenApi.getUserInfo().uuptid;
			DebugLog.logDebug("登陆成功--uid"+sdk.userId);
			sdk.nickName = SdkOpenApi.getUserInfo().nickName;
			sdk.uuPayPassId = SdkOpenApi.getUserInfo().uuptid;
			
			JSONObject json=new JSONObject();
			// If building the JSON throws, the error is dropped and the LoginManager call still
			// runs without session data.
			try {
				json.put("token", SdkOpenApi.getUserInfo().accessToken);
				json.put("uid", sdk.userId);
				json.put("channel", "uucun");
				json.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
				CommonBackLoginInfo.getInstance().hasCheck=true;
				CommonBackLoginInfo.getInstance().setSessionData(json);
			} catch (Exception e) {
			}
			
			DebugLog.logDebug("loginname-- "+sdk.nickName+"uupayPassId--"+sdk.uuPayPassId);
			
			LoginManager.loginWithAccountAndGame(activity, sdk.userId, sdk.nickName, "uucun",sdk. callback);
		} else {
			LoginManager.notifyLoginResult(sdk.activity, sdk.callback, -1);
		}

		// This runs after both branches, so the float button is attached even after a failed
		// login. Its callback reuses this object's sdk and activity.
		SdkOpenApi.showFloatButton(new UucunFloatCallback(this));
	}
	
}
