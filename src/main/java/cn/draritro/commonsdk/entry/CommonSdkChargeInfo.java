package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * 支付信息：金额以分为单位；下单后state、orderId、msg由渠道写回
 */
public class CommonSdkChargeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int amount;
	private String productId;
	private String productName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String lastMoney;
	private String serverId;
	private String serverName;
	private String sociaty;
	private String vipLevel;
	private String des;
	private String callBackInfo;
	private String callbackURL;
	private int rate;
	private int chargeMount;
	private String orderId;
	private String uid;
	private boolean onlyNeedPay;
	private boolean state;
	private String msg;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getLastMoney() {
		return lastMoney;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getSociaty() {
		return sociaty;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getChargeMount() {
		return chargeMount;
	}

	public void setChargeMount(int chargeMount) {
		this.chargeMount = chargeMount;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean isOnlyNeedPay() {
		return onlyNeedPay;
	}

	public void setOnlyNeedPay(boolean onlyNeedPay) {
		this.onlyNeedPay = onlyNeedPay;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
