package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class Sy07073PayCallback implements SDKCallBack {
	final Sy07073Sdk sdk;

	Sy07073PayCallback(Sy07073Sdk sdk) {
		this.sdk = sdk;
	}

	public void callback(String info) {
		try {
			JSONObject jo = new JSONObject(info);
			int state = jo.getInt("State");
			if (state == 1)
				LoginManager.notifyChargeResult(this.sdk.callBack, 0);
			else
				LoginManager.notifyChargeResult(this.sdk.callBack, -2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
