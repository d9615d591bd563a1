/* Stand-in for the EWan super SDK's signed-in user (outside code that can't be had here). */
package cn.ewan.supersdk.open;

public class SuperLogin {
    private final String openid;
    private final String username;
    private final String token;

    SuperLogin(String openid, String username, String token) {
        this.openid = openid;
        this.username = username;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
