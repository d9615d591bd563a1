package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class Sy07073SwitchAccountCallback implements SDKCallBack {
	final Sy07073Sdk sdk;

	Sy07073SwitchAccountCallback(Sy07073Sdk sdk) {
		this.sdk = sdk;
	}

	public void callback(String info) {
		try {
			JSONObject jo = new JSONObject(info);
			int state = jo.getInt("state");
			jo.getString("msg");
			if (state == 1) {
				JSONObject ko = jo.getJSONObject("data");
				String username = ko.getString("username");
				String token = ko.getString("token");
				this.sdk.username = username;
				this.sdk.token = token;
				this.sdk.new LoginVerifyTask().execute(new Void[0]);
			} else {
				LoginManager.notifyLoginResult(this.sdk.activity, this.sdk.callBack, -1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LoginManager.notifyLoginResult(this.sdk.activity, this.sdk.callBack, -1);
		}
	}
}
