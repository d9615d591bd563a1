/*
 * Reads a JSON reply string from the message and either starts an account login for the owner's
 * uid with game tag "y6" or reports result -2 to the owner.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class ZhiDianMessageHandler extends Handler {
	final ZhiDianSdk owner;

	ZhiDianMessageHandler(ZhiDianSdk owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		String result = (String) message.obj;
		// A null or empty reply counts as failure.
		if (TextUtils.isEmpty(result)) {
			this.owner.notifyResult(-2);
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			// A missing "code" or "msg" key throws JSONException, which leads to the catch below.
			String code = json.getString("code");
			String msg = json.getString("msg");
			DebugLog.logDebug("code = " + code + "...mssage=" + msg);
			// Only code "0400" starts the login; any other code, such as "0000", reports -2.
			if ("0400".equals(code)) {
				DebugLog.logDebug("code = " + code);
				LoginManager.loginWithAccountAndGame(this.owner.activity, this.owner.uid, "", "y6",
						this.owner.callback);
			} else {
				this.owner.notifyResult(-2);
			}
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			this.owner.notifyResult(-2);
		}
	}
}
