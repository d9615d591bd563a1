package cn.draritro.commonsdk.impl.mogoo;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class Sy07073InitCallback implements SDKCallBack {
	final Sy07073Sdk sdk;

	Sy07073InitCallback(Sy07073Sdk sdk) {
		this.sdk = sdk;
	}

	public void callback(String state) {
		try {
			JSONObject jo = new JSONObject(state);
			int states = jo.getInt("state");
			jo.getString("msg");
			if (states == 1)
				this.sdk.callBack.initOnFinish("初始化成功", 0);
			else
				this.sdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
		} catch (JSONException e) {
			e.printStackTrace();
			this.sdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
		}
	}
}
