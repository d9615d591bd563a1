/* Stand-in for the Xdwan (youle) channel SDK, which cannot be had here: only what XdwanAdapter and its callbacks call. */
package com.xdwan.gamesdk.init;

/** code 1: signed in. */
public interface LoginCallBackListener {
    void callback(int code, String userId, String userName);
}
