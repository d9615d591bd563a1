/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.util;

public interface CallbackListener {
    boolean init(boolean isLoad);

    void loginReback(String sessionId, String uid);

    void loginBackKey(boolean loginBackState);
}
