/*
 * Completes a login on the handler's thread: it passes the logged-in user id to LoginManager as
 * both name arguments, shows the floating assistant and keeps the access token for later payments.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler3 extends Handler {
	LoginHandler3(CoolpadSdk sdk) {
		gameSdk = sdk;
	}

	@Override
	public void handleMessage(Message msg) {

		String username = CommonBackLoginInfo.getInstance().userId;
		LoginManager.loginWithAccount(gameSdk.activity, username, username,
				gameSdk.callBack);
		gameSdk.gameAssistApi.setIsShowAssist(true);

		// The bundle's data string is JSON that holds access_token. If parsing fails, the token
		// stays as it was, but the login has already been reported.
		String data = msg.getData().getString("data");
		try {
			JSONObject jsonObject = new JSONObject(data);
			gameSdk.accessToken = jsonObject.getString("access_token");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final CoolpadSdk gameSdk;
}
