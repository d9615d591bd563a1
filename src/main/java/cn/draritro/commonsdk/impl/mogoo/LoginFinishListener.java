/*
 * Handles the plugin SDK's login result by parsing its string form as JSON. It stores appid and
 * username on the adapter and gameuserid in the adapter's static field, then logs into the game
 * through LoginManager under "ddle" with the adapter's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginFinishListener implements SDKListener<Object> {
	final DevSdkAdapter adapter;

	LoginFinishListener(DevSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void onFinish(Object result) {
		try {
			DebugLog.logDebug("登陆json---" + result.toString());
			JSONObject jobj = new JSONObject(result.toString());
			// 返回字段: appid, username, gameuserid
			if (jobj.getString("appid") != null) {
				adapter.appId = jobj.getString("appid");
			}
			if (jobj.getString("gameuserid") != null) {
				DevSdkAdapter.gameUserId = jobj.getString("gameuserid");
			}
			if (jobj.getString("username") != null) {
				adapter.username = jobj.getString("username");
			}
			DebugLog.logDebug("登陆json---" + jobj);
			LoginManager.loginWithAccountAndGame(adapter.activity, DevSdkAdapter.gameUserId, adapter.username, "ddle", adapter.callBack);
		} catch (JSONException e) {
			// The callback is not told about a parse failure here.
			e.printStackTrace();
		}
	}
}
