/*
 * Data holder for one menu entry: an integer type, app id, key, channel and token strings, extra
 * text, an id, two icon addresses, a display name and a link.
 */
package cn.draritro.sdk.entry;

public class MenuItem {
	private int type;
	private String appId;
	private String appKey;
	private String channel;
	private String token;
	private String extra;
	private String id;
	private String icon;
	private String icon2;
	private String name;
	private String url;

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

	/**
	 * Converts the stored int to text with String.valueOf, so type 3 reads back as "3" and an
	 * unset type as "0". The setter takes an int, so the two do not form a matching bean property
	 * pair.
	 */
	public String getType() {
		return String.valueOf(this.type);
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the field written by setIcon.
	 */
	public String getNormalImageUrl() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Returns the field written by setIcon2.
	 */
	public String getPressedImageUrl() {
		return this.icon2;
	}

	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
