/* Stand-in for the 49You channel SDK's login request (outside code that can't be had here). */
package com.sijiu7.user;

public class LoginInfo {
    private int appid;

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppkey(String appkey) {
    }

    public void setAgent(String agent) {
    }

    public void setServer_id(String serverId) {
    }

    public void setOritation(String oritation) {
    }
}
