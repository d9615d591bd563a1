/*
 * Turns the Duwan login result into the shared login flow. On success code 5 it parses the account
 * JSON, stores the account id on the adapter and a session object in CommonBackLoginInfo, then
 * hands off to LoginManager and shows the float button once. Any other code, or a message without
 * account_id, reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 *
 */
class DuwanLoginCallback implements DWCallback {
	final DuwanSdkAdapter adapter;

	DuwanLoginCallback(DuwanSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(int state, String msg) {
		// 5 表示账号登录成功
		if(state == 5){
			try {
				JSONObject jsonObject = new JSONObject(msg);
				// accountId is static, so this value is also what submitExtendData and
				// LoginReportTask2 read later.
				adapter.accountId=jsonObject.getString("account_id");
				adapter.userId = DuwanSdkAdapter.accountId;
				JSONObject json = new JSONObject();
				// If token is missing, only the session data is skipped; login still continues
				// below.
				try {
					json.put("account_id", adapter.accountId);
					json.put("app_id", adapter.appId);
					json.put("token", jsonObject.getString("token"));
					json.put("channel", "dw");
					json.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));

					CommonBackLoginInfo.getInstance().setSessionData(json);
					CommonBackLoginInfo.getInstance().hasCheck = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// This runs even when the inner block failed, using the account and user ids set
				// above.
				LoginManager.loginWithAccountAndGame(adapter.activity, adapter.accountId, adapter.userId, "dw", adapter.callback);

				// floatShown lives on the adapter, so a later successful login on the same adapter
				// does not show the button again.
				if(!adapter.floatShown){//显示一次浮动按钮即可
					adapter.floatShown = true;
					adapter.floatManager.showFloatButton(0,50);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				LoginManager.notifyLoginResult(adapter.activity, adapter.callback, -1);
			}
		}else{
			LoginManager.notifyLoginResult(adapter.activity, adapter.callback, -1);
		}
	}
}
