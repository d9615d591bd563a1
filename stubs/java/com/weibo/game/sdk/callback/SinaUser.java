/* Stand-in for the Sina Weibo game SDK's signed-in user, which can't be had here. */
package com.weibo.game.sdk.callback;

public class SinaUser {
    private final String id;

    public SinaUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return "name-" + id;
    }

    public String getToken() {
        return "token-" + id;
    }
}
