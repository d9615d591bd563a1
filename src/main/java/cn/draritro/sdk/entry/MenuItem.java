package cn.draritro.sdk.entry;

public class MenuItem {
	private int type;
	private String appId;
	private String appKey;
	private String channel;
	private String token;
	private String extra;

	public MenuItem() {
	}

	public String getAppId() {
		return this.appId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return this.appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getChannel() {
		return this.channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getExtra() {
		return this.extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
