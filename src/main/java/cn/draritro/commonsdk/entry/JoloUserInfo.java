package cn.draritro.commonsdk.entry;

public class JoloUserInfo {
	private String userId;
	private String userName;
	private String account;
	private String accountSign;
	private String session;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccountSign() {
		return accountSign;
	}

	public void setAccountSign(String accountSign) {
		this.accountSign = accountSign;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

}
