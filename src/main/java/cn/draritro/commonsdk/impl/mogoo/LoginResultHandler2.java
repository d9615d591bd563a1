/*
 * Turns the session check reply carried in a message into a login outcome. A JSON state code of 0
 * logs the user in through LoginManager under the "jodo" channel, and every other reply reports -1
 * through the adapter.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler2 extends Handler {

	final JodoSdkAdapter owner;

	LoginResultHandler2(JodoSdkAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// An empty or null reply counts as failure.
		if (TextUtils.isEmpty(result)) {
			owner.notifyResult(-1);
			return;
		}
		try {
			JSONObject root = new JSONObject(result);
			JSONObject state = root.optJSONObject("state");
			if (state != null) {
				String message = state.optString("msg");
				// optInt yields 0 when code is absent, so a state object without code is treated
				// as success.
				int code = state.optInt("code");
				if (code == 0) {
					LoginManager.loginWithAccountAndGame(owner.activity, owner.userId,
							"", "jodo", owner.callback);
				} else {
					owner.notifyResult(-1);
				}
			} else {
				owner.notifyResult(-1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.notifyResult(-1);
		}
	}
}
