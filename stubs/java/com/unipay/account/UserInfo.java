/* Stand-in for the Unicom (unipay) account SDK's signed-in user, which can't be had here. */
package com.unipay.account;

public class UserInfo {
    private final String userId;

    UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return "nick-" + userId;
    }

    public String getAccessToken() {
        return "token-" + userId;
    }
}
