/* Stand-in for the Yayawan channel SDK's signed-in user, which can't be had here. */
package com.yayawan.sdk.domain;

public class User {
    public long uid;

    public User(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return "token-" + uid;
    }
}
