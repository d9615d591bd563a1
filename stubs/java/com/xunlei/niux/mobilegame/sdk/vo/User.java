/* Stand-in for the Xunlei (niux) mobile game SDK, which cannot be had here: only what XunleiSdkAdapter calls. */
package com.xunlei.niux.mobilegame.sdk.vo;

public class User {
    private final String uid;
    private final String name;

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
