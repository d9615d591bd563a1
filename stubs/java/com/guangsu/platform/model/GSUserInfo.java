/* Stand-in for the Guangsu SDK's signed-in user (outside code that can't be had here). */
package com.guangsu.platform.model;

public class GSUserInfo {
    private final String uid;
    private final String username;

    public GSUserInfo(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
