/* Stand-in for the Sogou game-centre SDK's signed-in user, which can't be had here. */
package com.sogou.gamecenter.sdk.bean;

public class UserInfo {
    private final long userId;

    public UserInfo(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return "session-" + userId;
    }
}
