/*
 * Holds the fields of a payment request and builds its signature on demand. getSin ignores the
 * stored sin field and returns an MD5 over eight fields joined in a fixed order, so every signed
 * field must be set before getSin is called.
 */
package cn.draritro.sdk.entry;

import cn.draritro.sdk.util.Md5Util;

public class KkkPayInfo {
    // 商品价格
    private int amount;
    private String callbackInfo;
    private String callbackURL;
    /**
     * Appended last to the signed string, after the timestamp.
     */
    private String clientSecret;
    /**
     * Boxed, so getIsOnlyPay returns null until set, and unboxing that null in a caller throws
     * NullPointerException.
     */
    private Boolean isOnlyPay;
    // 产品id
    private String producId;
    private int rate;
    // 角色id
    private String roleId;
    // 角色名
    private String roleName;
    // 区服id
    private String serverId;
    // 区服名
    private String serverName;
    private String sin;
    private String timesTamp;
    // Sdk用户id
    private String uid;
    // sdk用户名
    private String userName = "";


    /**
     * Joins uid, serverId, serverName, roleId, callbackInfo, callbackURL, timesTamp and
     * clientSecret with no separators and hashes the result. A null field adds the text "null".
     * Amount, rate, producId, roleName, userName and isOnlyPay are not covered, so changing them
     * leaves the signature as it was. Example: uid "7", serverId "1", serverName "S", roleId "9",
     * callbackInfo "x", callbackURL "u", timesTamp "100" and clientSecret "k" hash the string
     * "71S9xu100k".
     */
    private String getRealSign() {
        return Md5Util.md5(this.uid + this.serverId + this.serverName + this.roleId + this.callbackInfo + this.callbackURL + this.timesTamp + this.clientSecret);
    }

    public int getAmount() {
        return this.amount;
    }

    public String getCallbackInfo() {
        return this.callbackInfo;
    }

    public String getCallbackURL() {
        return this.callbackURL;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public Boolean getIsOnlyPay() {
        return this.isOnlyPay;
    }

    public String getProducId() {
        return this.producId;
    }

    public int getRate() {
        return this.rate;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getServerId() {
        return this.serverId;
    }

    public String getServerName() {
        return this.serverName;
    }

    /**
     * Recomputed on every call from the current field values; the sin field is never read.
     */
    public String getSin() {
        return this.getRealSign();
    }

    public String getTimesTamp() {
        return this.timesTamp;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setIsOnlyPay(Boolean isOnlyPay) {
        this.isOnlyPay = isOnlyPay;
    }

    public void setProducId(String producId) {
        this.producId = producId;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTimesTamp(String timesTamp) {
        this.timesTamp = timesTamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
