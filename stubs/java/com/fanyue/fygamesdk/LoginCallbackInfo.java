/* Stand-in for the FanYue (泛越) channel SDK's login result (outside code that can't be had here). */
package com.fanyue.fygamesdk;

public class LoginCallbackInfo {
    public int resultCode;
    public int userId;
    public String fyid;

    @Override
    public String toString() {
        return "resultCode=" + resultCode + " userId=" + userId + " fyid=" + fyid;
    }
}
