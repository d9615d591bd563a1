/*
 * Turns the login result into a login callback: 99 is cancel (code 2), a JSON msg with a non-empty
 * authorization_code goes to TokenAuthSdk.loginWithAuthCode, and anything else reports failure
 * (-1).
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class XmwLoginCallback implements XmwIDispatcherCallback {
	final TokenAuthSdk sdk;
	XmwLoginCallback(TokenAuthSdk sdk){
		this.sdk=sdk;
		
	}
	@Override
	public void onFinished(int code, String msg) {
		// cancel = 99
		// AuthCode字段对应的属性名#authorization_code

		if (code == 99) {
			TokenAuthSdk.getCallback(sdk).loginOnFinish("取消登陆", 2);
		} else {
			try {
				JSONObject object = new JSONObject(msg);
				// optString defaults to "", so a missing key takes the failure branch below.
				msg = object.optString("authorization_code", "");
				if (!"".equalsIgnoreCase(msg)) {
					TokenAuthSdk.loginWithAuthCode(sdk,msg);
				} else {
					TokenAuthSdk.getCallback(sdk).loginOnFinish("登陆失败", -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Unparseable JSON also reports failure, so the login callback is still called.
				TokenAuthSdk.getCallback(sdk).loginOnFinish("登陆失败", -1);
			}
		}
	}
}
