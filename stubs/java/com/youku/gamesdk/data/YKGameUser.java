/* Stand-in for the Youku game SDK's signed-in user, which can't be had here. */
package com.youku.gamesdk.data;

public class YKGameUser extends Bean {
    private final String userName;

    public YKGameUser(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSession() {
        return "session-" + userName;
    }
}
