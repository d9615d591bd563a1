package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import com.peltetra.Util.SdkHttpListener;
import com.peltetra.framework.java.RSDKUser;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户插件的公共部分：把插件的结果交给游戏（RSDKUser的监听器），以及到游戏服务器(oauthLoginServer)的登录验证。
 * 结果码：0 初始化成功，1 初始化失败，2 登录成功，5 登录失败，6 登录取消，7 登出成功，13 防沉迷，15 切换账号成功，16 切换账号失败。
 */
public class UserWrapper {
	private static final String LOG_TAG = "UserWrapper";

	public static void onActionResult(InterfaceUser plugin, int code, String msg) {
		Log.d(LOG_TAG, "onActionResult(" + plugin.getPluginId() + ", " + code + ", " + msg + ")");
		RSDKUser.getInstance().onCallBack(code, msg);
	}

	/** 登录验证请求的参数：服务器地址(server_url)和发给服务器的数据(rsdk_param) */
	public static Hashtable<String, String> getAccessTokenInfo(String sdkServerName, String token, String refreshToken,
			String pid, String nickname, String userType, String customData, String loginTime, String sign,
			String platformSdkData, String ext1, String ext2, String ext3) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("server_url", Wrapper.getDeveloperInfo().get("oauthLoginServer"));
		info.put("rsdk_param", formatLoginRequestData(sdkServerName, token, refreshToken, pid, nickname, userType,
				customData, loginTime, sign, platformSdkData, ext1, ext2, ext3).toString());
		return info;
	}

	public static JSONObject formatLoginRequestData(String sdkServerName, String token, String refreshToken,
			String pid, String nickname, String userType, String customData, String loginTime, String sign,
			String platformSdkData, String ext1, String ext2, String ext3) {
		JSONObject data = new JSONObject();
		try {
			data.put("sdkserver_name", sdkServerName);
			data.put("token", token);
			data.put("refresh_token", refreshToken);
			data.put("pid", pid);
			data.put("nickname", nickname);
			data.put("user_type", userType);
			data.put("custom_data", customData);
			data.put("login_time", loginTime);
			data.put("sign", sign);
			data.put("platform_sdk_data", platformSdkData);
			data.put("ext1", ext1);
			data.put("ext2", ext2);
			data.put("ext3", ext3);
		} catch (JSONException e) {
			Log.e(LOG_TAG, "formatLoginRequestData", e);
		}
		return data;
	}

	/** 把登录数据发到params中的server_url验证，其余参数作为表单 */
	public static void getAccessToken(Context context, Hashtable<String, String> params, SdkHttpListener listener) {
		Hashtable<String, String> form = new Hashtable<String, String>(params);
		String url = form.remove("server_url");
		Wrapper.post(url, form, listener);
	}

	/** 服务器返回 {"status":"ok","rsdk_ret":{...}} 时返回其中的用户数据，否则返回null */
	public static LoginCallbackDataInfo handlerLoginDataFromServer(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (!"ok".equals(json.optString("status"))) {
				Log.e(LOG_TAG, "login server: " + response);
				return null;
			}
			JSONObject ret = json.getJSONObject("rsdk_ret");
			LoginCallbackDataInfo info = new LoginCallbackDataInfo();
			info.pid = ret.optString("pid");
			info.pid_prefix = ret.optString("pid_prefix");
			info.user_type = ret.optString("user_type");
			info.data = ret.toString();
			return info;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "login server: " + response, e);
			return null;
		}
	}

	/** 同上；结果由调用者自己交给callback */
	public static LoginCallbackDataInfo handlerLoginDataFromServer(String response, ILoginCallback callback) {
		return handlerLoginDataFromServer(response);
	}
}
