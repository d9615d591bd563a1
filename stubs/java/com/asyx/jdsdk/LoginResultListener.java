/* Stand-in for the JD (ASYX) game SDK's LoginResultListener (outside code that can't be had here). */
package com.asyx.jdsdk;

public interface LoginResultListener {
    void loginSuccess(String playerId, String sessionToken);

    void loginFail();
}
