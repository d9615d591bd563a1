package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录结果，loginOnFinish收到的是它的toString()
 */
public class CommonBackLoginInfo {
	private static CommonBackLoginInfo instance;

	public int statusCode;
	public String userId;
	public String userName;
	public String timestamp;
	public String sign;
	public boolean isChangeUser;
	public int platformChanleId;
	public String channelToken;
	/** 为true时登录上报带上sessionData，由服务器校验 */
	public boolean hasCheck;
	private JSONObject sessionData;

	public static synchronized CommonBackLoginInfo getInstance() {
		if (instance == null) {
			instance = new CommonBackLoginInfo();
		}
		return instance;
	}

	public void setSessionData(JSONObject sessionData) {
		this.sessionData = sessionData;
	}

	public JSONObject getSessionData() {
		return sessionData;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("statusCode", statusCode);
			json.put("userId", userId);
			json.put("userName", userName);
			json.put("timestamp", timestamp);
			json.put("sign", sign);
			json.put("isChangeUser", isChangeUser);
			json.put("platformChanleId", platformChanleId);
			json.put("channelToken", channelToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
