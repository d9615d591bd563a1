/*
 * Turns the game SDK's JSON login and logout results into shared login state on the owning
 * ZlzsSdk. For login, a zero "result" stores the token, user name and an MD5 hash of the user id,
 * then posts "ok" to the owner's login handler. Any other result, or unparsable JSON, posts "err"
 * instead. For logout, a zero result blanks those fields and notifies the owner's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Message;

import cn.draritro.commonsdk.util.MD5Util;

import com.igamecool.sdk.callback.IGSDKLoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class IgLoginCallback implements IGSDKLoginCallback {

	private final ZlzsSdk owner;
	
	IgLoginCallback(ZlzsSdk owner) {
		this.owner = owner;
	}

	/**
	 * 登陆成功回调主要登录成功和失败状态处理
	 */
	@Override
	public void onLoginInFinish(String message) {
		try {
			JSONObject jsonObject = new JSONObject(message);
			int loginResult = jsonObject.getInt("result");
			if (loginResult == 0) {
				String userName = jsonObject.getString("userName");
				owner.token = jsonObject.getString("userToken");
				// userId is static on ZlzsSdk, so every callback and reporter reads this same
				// hashed value.
				ZlzsSdk.userId = MD5Util.md5(jsonObject.getString("userId"));
				owner.userName = userName;
				Message msg = new Message();
				msg.obj = "ok";
				owner.loginHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.obj = "err";
				owner.loginHandler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.obj = "err";
			owner.loginHandler.sendMessage(msg);
		}
	}

	/**
	 * 注销回调主要登出成功和失败状态处理
	 */
	@Override
	public void onLoginOutFinish(String message) {
		try {
			JSONObject jsonObject = new JSONObject(message);
			int loginResult = jsonObject.getInt("result");
			if (loginResult == 0) {
				// Non-zero logout results and JSON errors leave the stored identity untouched and
				// send no notice.
				ZlzsSdk.userId = "";
				owner.userName = "";
				owner.token = "";
				owner.callBack.logoutOnFinish("注销成功", 0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
