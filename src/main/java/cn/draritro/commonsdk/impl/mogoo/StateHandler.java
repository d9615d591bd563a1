/*
 * Turns a JSON reply in msg.obj into a login outcome for FhSdk: a state.code of 0 goes on to
 * account login under channel "doudou", and anything else reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class StateHandler extends Handler{
	final FhSdk owner;

	StateHandler(FhSdk fhSdk){
		this.owner = fhSdk;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String string = (String)msg.obj;
		// A null or empty payload counts as failure.
		if(TextUtils.isEmpty(string)){
			owner.reportCode(-1);
			return ;
		}
		try {
			JSONObject jsonObject = new JSONObject(string);
			JSONObject stateJson = jsonObject.optJSONObject("state");
			if(stateJson != null){
				stateJson.optString("msg");
				// optInt yields 0 when code is absent, so a state object without a code is taken
				// as success.
				int code = stateJson.optInt("code");
				if(code == 0){
					LoginManager.loginWithAccountAndGame(owner.activity, owner.userId,"", "doudou",owner.callBack);
				}else {
					owner.reportCode(-1);
				}
			}else {
				owner.reportCode(-1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.reportCode(-1);
		}
		
	}
}
