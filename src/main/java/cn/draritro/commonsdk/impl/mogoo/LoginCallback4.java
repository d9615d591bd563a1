/*
 * Handles login results from the liulian SDK. Code 210 reads the sid from the JSON message and
 * stores it as session data with channel "ll" and the game id, marking the session as checked. It
 * then calls LoginManager.loginWithHandler with the sdk's callback and handler. Code 211 reports
 * -1, and any other code is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.cd.ll.game.sdk.SDKCallBackListener;

import org.json.JSONObject;

class LoginCallback4 implements  SDKCallBackListener{

	final LiulianCommonSdk sdk;

	LoginCallback4(LiulianCommonSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void callBack(int code, String message) {
    	Log.i("commonsdk", "login.callBack()");
		// 210：登录成功，211：登录失败
		if (code == 210) {

        	Log.i("commonsdk", "login.callBack()  SDKStatusCode.LOGIN_SUCCESS");
      
			try {
				JSONObject result = new JSONObject(message);
				String sid = result.getString("sid");
				JSONObject json = new JSONObject();
				json.put("sid", sid);
				json.put("channel", "ll");
				json.put("game_id", PhoneInfoUtil.getGameId(LiulianCommonSdk.getActivity()));
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CommonBackLoginInfo.getInstance().setSessionData(json);

			} catch (Exception e) {

	        	// If the message is not JSON or lacks sid, the error is only logged. The session
	        	// data is then left unset, but loginWithHandler below still runs because it is
	        	// outside the try.
	        	Log.i("commonsdk", "login.callBack()  LOGIN_SUCCESS.Exception");
			}
			LoginManager.loginWithHandler(LiulianCommonSdk.getActivity(), "", "", "ll", this.sdk.getCallBack(), this.sdk.getHandler());

		} else if (code == 211) {

			Log.i("commonsdk", "login.callBack()  SDKStatusCode.LOGIN_ERROR");

			LoginManager.notifyLoginResult(LiulianCommonSdk.getActivity(), this.sdk.getCallBack(), -1);

		}
	}
}
