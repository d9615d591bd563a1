/* Stand-in for the AnGuo (KuaiYong) channel SDK's signed-in user, which can't be had here. */
package com.anguotech.sdk.bean;

public class UserInfoLogin {
    private final String uid;

    public UserInfoLogin(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return "name-" + uid;
    }

    public String getToken_key() {
        return "token-" + uid;
    }
}
