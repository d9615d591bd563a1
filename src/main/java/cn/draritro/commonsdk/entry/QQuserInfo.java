/*
 * Holds a QQ user's login and payment fields as public strings, printed together by toString.
 */
package cn.draritro.commonsdk.entry;

public class QQuserInfo {
	public String uid;
	public String payToken;
	public String pkey;
	public String pf;
	public String accessToken;
	public String openid;
	public String loginType;
	
	/**
	 * Only payToken starts non-null. The other six fields stay null until assigned, and toString
	 * prints each of them as the text null.
	 */
	public QQuserInfo() {
		payToken="";
	}
	@Override
	public String toString() {
		return "QQuserInfo [uid=" + uid + ", payToken=" + payToken + ", pkey="
				+ pkey + ", pf=" + pf + ", accessToken=" + accessToken
				+ ", openid=" + openid + ", loginType=" + loginType + "]";
	}
	
	
}
