/* Stand-in for the Gfan (JiFeng) channel SDK's login result, which can't be had here. */
package com.mappn.sdk.uc;

public class LoginResult {
    public enum LoginType { Common, Quick, Fail }

    private final String userId;

    public LoginResult(String userId) {
        this.userId = userId;
    }

    public LoginType getLoginType() {
        return LoginType.Common;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return "name-" + userId;
    }

    public String getToken() {
        return "token-" + userId;
    }
}
