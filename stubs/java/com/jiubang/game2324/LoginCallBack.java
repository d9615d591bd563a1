/* Stand-in for the 3G (Jiubang game2324) channel SDK's callback LoginCallBack, which can't be had here. */
package com.jiubang.game2324;

public interface LoginCallBack {
    void callback(int resultCode, String token, String sessionId);
}
