/*
 * Handles the result from the uucun floating button. If the passport SDK is logged in under a user
 * id other than the static UucunSdk.userId, it reports a relogin with code 1 and copies the new
 * user into the SDK fields. It then stores a session JSON and logs in again through LoginManager.
 * If the same user is still logged in, nothing happens. If no user is logged in, it reports login
 * result -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

//悬浮框回调
class UucunFloatCallback extends SdkCallback {
	final UucunLoginCallback loginCallback;
	UucunFloatCallback(UucunLoginCallback loginCallback){
		this.loginCallback = loginCallback;
	
	}
	@Override
	public void onResult(boolean success) {
		if(SdkOpenApi.isLogined()){
			// 判断是否切换用户
			if (!UucunSdk.userId.equals(SdkOpenApi.getUserInfo().uuptid)) {
				loginCallback.sdk.callback.ReloginOnFinish("注销成功", 1);
				
				UucunSdk.userId = SdkOpenApi.getUserInfo().uuptid;
				loginCallback.sdk.nickName = SdkOpenApi.getUserInfo().nickName;
				// uuptid fills both the user id and the pay passport id, so later payments send
				// the same value twice.
				loginCallback.sdk.uuPayPassId = SdkOpenApi.getUserInfo().uuptid;
				DebugLog.logDebug("loginname-- "+loginCallback.sdk.nickName+"uupayPassId--"+loginCallback.sdk.uuPayPassId);
				
				JSONObject json=new JSONObject();
				// Any exception while building or storing the session JSON is swallowed, so the
				// LoginManager login below still runs.
				try {
					json.put("token", SdkOpenApi.getUserInfo().accessToken);
					json.put("uid", loginCallback.sdk.userId);
					json.put("channel", "uucun");
					json.put("game_id", PhoneInfoUtil.getGameId(loginCallback.sdk.activity));
					CommonBackLoginInfo.getInstance().hasCheck=true;
					CommonBackLoginInfo.getInstance().setSessionData(json);
				} catch (Exception e) {
				}
				
				LoginManager.loginWithAccountAndGame(loginCallback.activity, loginCallback.sdk.userId, loginCallback.sdk.nickName,"uucun", loginCallback.sdk.callback);
			}
		}else{
			LoginManager.notifyLoginResult(loginCallback.sdk.activity, loginCallback.sdk.callback, -1);
		}
		
	}
	
}
