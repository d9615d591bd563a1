/* Stand-in for the com.game.sdk (TTW / Yuewan) login listener (outside code that can't be had here). */
package com.game.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack result);

    void loginError(LoginErrorMsg error);
}
