/* Stand-in for the 4399 channel SDK's signed-in user, which can't be had here. */
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String nick;

    User(String uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return nick;
    }

    public String getState() {
        return "state-" + uid;
    }
}
