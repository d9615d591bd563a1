/*
 * Receives the SDK's completion callbacks and turns each into calls on the static login or pay
 * callback held by KKKWanWrapper, updating that class's shared static state (init and login flags,
 * uid, timestamp, sign, token) along the way. Init code 1 and a successful login that is not a
 * user change both go on to getAccessToken. Relogin, logout and user-change results report code 15
 * to the login callback, some of them posted to the main thread through
 * PluginWrapper.runOnMainThread.
 */
package com.peltetra.framework;

import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KKKWanWrapperCallback implements CommonSdkCallBack {

	
	@Override
	public void ReloginOnFinish(String code, int state) {
		Log.d(KKKWanWrapper.TAG, "ReloginOnFinish----->state----->"+state);
		// Only states 0 and 3 report anything; every other state is ignored.
		switch(state){
		case 0:
		case 3:
			// A new Timer is created on each call. The task fires after 1000 ms on the timer's
			// thread and then hops to the main thread before clearing the login flag and reporting
			// 15 with the SDK's code string.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				
				@Override
				public void run() {
					PluginWrapper.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							KKKWanWrapper.sIsLogined = false;
							Log.d(KKKWanWrapper.TAG, "xy--3-->ACTION_RET_ACCOUNTSWITCH_SUCCESS");
							KKKWanWrapper.mILoginCallback.onSuccessed(15, code);
						}
					});
				}
			};
			timer.schedule(task, 1000);
		break;
		}
	}

	@Override
	public void chargeOnFinish(String msg, int code) {
		// Only the pay callback is null-checked. Code 0 maps to onSuccessed(0, msg) and any other
		// code to onFailed(1, msg).
		if (KKKWanWrapper.mIPayCallback != null) {
			if (code == 0) {
				Log.d(KKKWanWrapper.TAG, "pay success");
				KKKWanWrapper.mIPayCallback.onSuccessed(0, msg);
			}else {
				Log.d(KKKWanWrapper.TAG, "pay fail");
				KKKWanWrapper.mIPayCallback.onFailed(1, msg);
			}
		}
	}

	@Override
	public void exitViewOnFinish(String msg, int code) {
		//退出界面的回调
		if (code == 0) {
			// Any nonzero code leaves the wrapper running.
			Log.d(KKKWanWrapper.TAG, "exitViewOnFinish----->0----->"+msg);
			KKKWanWrapper.destroy();
		}
	}
	
	@Override
	public void getAdultOnFinish(String s, int i) {
		
		
		try {
			if (i == 0) {   //返回数据成功
				// Expects error_code plus content.ret, and reads status from the first element of
				// ret. An empty ret array or a missing key throws, and the exception is only
				// logged.
				JSONObject input = new JSONObject(s);

				int errorCode = input.getInt("error_code");
				String data = "";
				if (errorCode == 0) {   //返回没错   继续获取content里面的数据

					JSONObject userInfo = input.getJSONObject("content");

					JSONArray user = userInfo.getJSONArray("ret");

					JSONObject u = user.getJSONObject(0);

					int status = u.getInt("status");
					// Statuses 0, 1 and 2 each pick a message. Any other status still reports 13,
					// but with an empty string.
					if (status == 0) {
						data = "暂无此用户信息";
					}else if (status == 1){
						data = "您也许可以采取防沉迷策略";
					}else if (status == 2){
						data = "您也许可以适当提醒用户";
					}


					KKKWanWrapper.mILoginCallback.onSuccessed(13, data);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initOnFinish(String msg, int code) {
		// Code 0 reports success, code 1 marks init done and fetches a token, and any other code
		// clears the init flag and reports failure.
		if (code == 0) {
			KKKWanWrapper.sIsInited = true;
			KKKWanWrapper.mILoginCallback.onSuccessed(0, "init succeed");
			Log.d(KKKWanWrapper.TAG, "init succeed");
		} else if (code == 1){
			KKKWanWrapper.sIsInited = true;
			try {
				JSONObject json = new JSONObject(msg);
				// The uid joins the two strings, so userId "123" and platformChanleId "7" give
				// "1237".
				KKKWanWrapper.sUid = json.getString("userId") + json.getString("platformChanleId");
				Log.d(KKKWanWrapper.TAG, "userId------>" + KKKWanWrapper.sUid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs even when the JSON failed to parse, with sUid left at its previous value.
			KKKWanWrapper.getAccessToken(KKKWanWrapper.mContext, KKKWanWrapper.mILoginCallback);
		} else {
			Log.d(KKKWanWrapper.TAG, "init fail");
			KKKWanWrapper.sIsInited = false;
			KKKWanWrapper.mILoginCallback.onFailed(1, "init fail");
		}
	}

	@Override
	public void loginOnFinish(String code, int state) {
		//登录回调   state 为成功失败取消
		Log.i(KKKWanWrapper.TAG, "login finish");
		if (state == 0) {
			try {
				JSONObject json = new JSONObject(code);
				KKKWanWrapper.sUid = json.getString("userId") + json.getString("platformChanleId");
				Log.d(KKKWanWrapper.TAG, "Uid----->"+KKKWanWrapper.sUid);
				Log.d(KKKWanWrapper.TAG, "timestamp----->"+json.getString("timestamp"));
				
				Log.d(KKKWanWrapper.TAG, "userId----->"+json.getString("userId"));
				KKKWanWrapper.timestamp=json.getString("timestamp");
				KKKWanWrapper.r_login_time = KKKWanWrapper.getR_loginTime();
				
				KKKWanWrapper.sign = json.getString("sign");
				KKKWanWrapper.r_token = KKKWanWrapper.getR_token();
				KKKWanWrapper.r_ext1 = json.getString("userId");
				// A missing key throws and reports onFailed(5). Fields already assigned above keep
				// their new values.
				KKKWanWrapper.isChangeUser = json.getBoolean("isChangeUser");
		        if (KKKWanWrapper.isChangeUser()) {
					PluginWrapper.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							Log.d(KKKWanWrapper.TAG, "loginOnFinish----->百度360浮框切换账号回调");
							Log.d(KKKWanWrapper.TAG, "xy--2-->ACTION_RET_ACCOUNTSWITCH_SUCCESS");
							KKKWanWrapper.mILoginCallback.onSuccessed(15, "");
						}
					});
				} else {
					KKKWanWrapper.getAccessToken(KKKWanWrapper.mContext, KKKWanWrapper.mILoginCallback);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				KKKWanWrapper.mILoginCallback.onFailed(5, "login error");
			}
		}else if (state == 2) {
			Log.i(KKKWanWrapper.TAG, "login cancel");
			KKKWanWrapper.mILoginCallback.onFailed(6, "login cancel");
		}else {
			Log.e(KKKWanWrapper.TAG, "login fail");
			KKKWanWrapper.mILoginCallback.onFailed(5, "login error");
		}
	}

	@Override
	public void logoutOnFinish(String code, int state) {
		if (state == 0) {
			//退出账号
			KKKWanWrapper.sIsLogined = false;
			Log.d(KKKWanWrapper.TAG, "xy--1-->ACTION_RET_ACCOUNTSWITCH_SUCCESS");
			KKKWanWrapper.mILoginCallback.onSuccessed(15, "");
		}
	}

	/**
	 * Intentionally empty; real-name results are not forwarded.
	 */
	@Override
	public void realNameOnFinish(int code) {
	}



}
