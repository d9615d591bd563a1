/* Stand-in for the QMZS channel SDK's signed-in user (outside code that can't be had here). */
package com.qmzs.sdk.info;

public class UserInfo {
    private final String accountId;
    private final String nickName;
    private final String sId;

    public UserInfo(String accountId, String nickName, String sId) {
        this.accountId = accountId;
        this.nickName = nickName;
        this.sId = sId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getsId() {
        return sId;
    }
}
