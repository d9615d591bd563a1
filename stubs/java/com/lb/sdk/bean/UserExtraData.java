/* Stand-in for the LieBao channel SDK's role data (outside code that can't be had here). */
package com.lb.sdk.bean;

public class UserExtraData {
    public void setDataType(int dataType) {
    }

    public void setRoleID(String roleID) {
    }

    public void setRoleName(String roleName) {
    }

    public void setRoleLevel(String roleLevel) {
    }

    public void setServerID(String serverID) {
    }

    public void setServerName(String serverName) {
    }

    public void setMoneyNum(int moneyNum) {
    }

    public void setUid(String uid) {
    }

    public void setAttach(String attach) {
    }
}
