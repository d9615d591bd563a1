/* Stand-in for the Tianwan (tmgame) channel SDK's signed-in client, which can't be had here. */
package com.tmgame.bean;

public class ClientInfo {
    private final String loginName;

    public ClientInfo(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginKey() {
        return "key-" + loginName;
    }
}
