/* Stand-in for the Shunwang SDK's signed-in member with its login ticket (com.shunwang.sdk.game.login). */
package com.shunwang.sdk.game.login;

public class UserInfo {
    private final String userId;
    private final String ticket;

    public UserInfo(String userId, String ticket) {
        this.userId = userId;
        this.ticket = ticket;
    }

    public String getUserId() {
        return userId;
    }

    public String getTicket() {
        return ticket;
    }
}
