/* Stand-in for the 49You channel SDK's payment request (outside code that can't be had here). */
package com.sijiu7.pay;

public class SjyxPaymentInfo {
    public void setAppId(int appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setAgent(String agent) {
    }

    public void setServerId(String serverId) {
    }

    public void setRolename(String rolename) {
    }

    public void setLevel(String level) {
    }

    public void setRoleid(String roleid) {
    }

    public void setGameuid(String gameuid) {
    }

    public void setProductname(String productname) {
    }

    public void setAmount(String amount) {
    }

    public void setBillNo(String billNo) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setUid(String uid) {
    }

    public void setMultiple(int multiple) {
    }

    public void setGameMoney(String gameMoney) {
    }
}
