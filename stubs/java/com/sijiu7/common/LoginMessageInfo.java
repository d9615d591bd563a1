/* Stand-in for the 49You channel SDK's signed-in user (outside code that can't be had here). */
package com.sijiu7.common;

public class LoginMessageInfo {
    private final String uid;
    private final String userName;
    private final String timestamp;

    public LoginMessageInfo(String uid, String userName, String timestamp) {
        this.uid = uid;
        this.userName = userName;
        this.timestamp = timestamp;
    }

    public String getResult() {
        return "success";
    }

    public String getMessage() {
        return "";
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return uid + timestamp;
    }

    public String getToken() {
        return "token" + uid + timestamp;
    }
}
