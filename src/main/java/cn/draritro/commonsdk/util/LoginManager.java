/*
 * Coordinates SDK login. The entry points store the activity, game id and callback in static
 * fields, fill the shared CommonBackLoginInfo and start a LoginRequestTask, which posts a code and
 * its result to msgHandler. handleLoginResponse, given such a code and the JSON reply, copies the
 * returned timestamp, sign and uid into the login info. For code 1 it also starts the server
 * login, which needs that uid. When a user id is already known, the server or QQ login thread
 * starts at once alongside the request. Results reach the game through loginOnFinish and
 * chargeOnFinish.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.sdk.download.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
	/**
	 * Each login entry point overwrites these fields; handleLoginResponse reads the activity and
	 * game id from here.
	 */
	public static Activity activity;
	public static String gameId;
	public static CommonSdkCallBack callBack;
	public static Handler handler;

	private static QQuserInfo qqUserInfo;
	private static String qqAccessToken;

	/**
	 * Receives the code and result posted by LoginRequestTask; there is one per LoginManager
	 * instance, and every login call creates a new instance.
	 */
	Handler msgHandler = new LoginResponseHandler(this);

	public static void notifyLoginResult(Activity activity,
			CommonSdkCallBack callBack, int statusCode) {
		CommonBackLoginInfo userData = CommonBackLoginInfo.getInstance();
		// Stamps the current time in milliseconds as a string, overwriting any timestamp already
		// held.
		userData.timestamp = System.currentTimeMillis() + "";
		userData.statusCode = statusCode;
		callBack.loginOnFinish(userData.toString(), userData.statusCode);
	}

	public static void startLogin(Activity activity, CommonBackLoginInfo loginInfo, String gameId, CommonSdkCallBack callBack) {
		LoginManager.activity = activity;
		LoginManager.gameId = gameId;
		LoginManager.callBack = callBack;
        // The request runs on the shared TaskExecutor. When the user id is already known, the
        // server login starts right away instead of waiting for handleLoginResponse.
        new LoginManager().runLoginTask(activity, gameId, loginInfo, callBack);
        if (!TextUtils.isEmpty(loginInfo.userId)) {
            startServerLoginThread(activity, loginInfo.userId, gameId);
        }
	}

	protected static void runQqLoginThread(Activity context, QQuserInfo userInfo, String accessToken, String channel) {
		new Thread(new QQLoginTask(userInfo, channel, context, accessToken)).start();
	}

	public static void loginWithQq(Activity activity, QQuserInfo data,
								   String userAccessToken, String gameId, CommonSdkCallBack callBack) {
        LoginManager.activity = activity;
        LoginManager.gameId = gameId;
        LoginManager.callBack = callBack;
        qqUserInfo = data;
        qqAccessToken = userAccessToken;
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = data.openid;
        loginInfo.userName = "";
        loginInfo.statusCode = 0;
        // An empty openid is reported to the game at once with status 0, and no request is made.
        if (TextUtils.isEmpty(loginInfo.userId)) {
            callBack.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
        } else {
            new LoginManager().runLoginTask(activity, gameId, loginInfo, callBack);
            if (!TextUtils.isEmpty(loginInfo.userId)) {
                // The game id is passed as the channel argument.
                runQqLoginThread(activity, data, userAccessToken, gameId);
            }
        }

	}

    private void runLoginTask(Activity activity, String gameId, CommonBackLoginInfo loginInfo, CommonSdkCallBack callBack) {
        TaskExecutor.getInstance().execute(new LoginRequestTask(this, activity, gameId, loginInfo));
    }

	protected static void startServerLoginThread(Activity context, String uid, String channel){
		new Thread(new ApiInitTask(context, uid, channel)).start();
	}

	public static void loginWithAccount(Activity activity, String userId, String userName, CommonSdkCallBack callBack) {
		CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
		loginInfo.userId = userId;
		loginInfo.userName = userName;
		loginInfo.statusCode = 0;
		// 如果渠道没有返回用户过来的时间戳，就使用游戏接入方生成的时间戳
		if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().timestamp)) {
			loginInfo.timestamp = System.currentTimeMillis() + "";
		}
		loginInfo.platformChanleId = CommonSdkManger.getInstance().getPlatformChanleId(activity);
		deliverLoginResult(loginInfo, callBack);

	}
	
	public static void loginWithAccountAndGame(
			Activity activity,String userId,String userName,String gameId,CommonSdkCallBack callBack) {
        LoginManager.activity = activity;
        LoginManager.gameId = gameId;
        LoginManager.callBack = callBack;
		CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
		loginInfo.userId = userId;
        loginInfo.userName = userName;
        loginInfo.statusCode = 0;
        // Clears the change-user flag before starting the normal login flow.
        loginInfo.isChangeUser = false;
        startLogin(activity, loginInfo, gameId, callBack);
	}
	public static void loginWithHandler(Activity activity, String userId,
										String sign, String gameId, CommonSdkCallBack callBack, Handler handler) {
		LoginManager.handler = handler;
		// The sign argument is passed on as the user name.
		loginWithAccountAndGame(activity, userId, sign, gameId, callBack);
	}
	public static void notifyChargeResult(CommonSdkCallBack callBack, int statusCode) {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		
		// Any status other than 0 is reported as -2, not completed.
		if (statusCode == 0) {
			chargeInfo.statusCode = 0;
			chargeInfo.desc = "充值流程完成";
		} else {
			chargeInfo.statusCode = -2;
			chargeInfo.desc = "充值流程未完成";
		}
		// A null callback skips the report silently.
		if (callBack != null) {
			callBack.chargeOnFinish(chargeInfo.toString(), chargeInfo.statusCode);
		}
		

	}
	private static void deliverLoginResult(CommonBackLoginInfo loginInfo, CommonSdkCallBack callBack) {
		DebugLog.logDebug(loginInfo.toString());
		callBack.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
	}
	protected void handleLoginResponse(int what, JSONObject jsonObj){
		try {
			JSONObject info = jsonObj.getJSONObject("info");
			boolean state = info.getBoolean("state");
			// A false state leaves the login info untouched and starts nothing; a missing key
			// throws JSONException, which is only printed.
			if (state) {
				CommonBackLoginInfo.getInstance().timestamp = info
						.getString("ts");
				CommonBackLoginInfo.getInstance().sign = info.getString("sn");
				CommonBackLoginInfo.getInstance().userId = info.getString("uid");

				// only code 1 (no user id yet, other channel) starts the server login
				switch (what) {
				case 1:
					// Uses the uid just received, plus the static activity and game id from the
					// last entry point.
					startServerLoginThread(activity, CommonBackLoginInfo
							.getInstance().userId, gameId);
					break;
				case 2:
					break;

				default:
					break;
				}
				 Log.i("commonsdk", "dealSign method  uid = " + CommonBackLoginInfo.getInstance().userId);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	class LoginClickListener implements View.OnClickListener {
		private Activity activity;
		private CommonBackLoginInfo loginInfo;
		private CommonSdkCallBack callBack;
		private Dialog dialog;

		public LoginClickListener(Activity mActivity,
				Dialog loadingDialog ,CommonBackLoginInfo mLoginInfo, CommonSdkCallBack bak) {
			this.activity = mActivity;
			this.loginInfo = mLoginInfo;
			this.callBack = bak;
			this.dialog = loadingDialog;
		}
		@Override
		public void onClick(View v) {
			LoginManager.loginWithAccount(activity, loginInfo.userId,
					loginInfo.userName, callBack);
			// The login result is delivered before the dialog is closed; a dialog that is null or
			// no longer showing is left alone.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		
	}
}
