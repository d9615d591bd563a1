/* Stand-in for the Downjoy (Dangle) SDK's signed-in user (outside code that can't be had here). */
package com.downjoy;

public class LoginInfo {
    private final String umid;
    private final String userName;
    private final String token;

    LoginInfo(String umid, String userName, String token) {
        this.umid = umid;
        this.userName = userName;
        this.token = token;
    }

    public String getUmid() {
        return umid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
