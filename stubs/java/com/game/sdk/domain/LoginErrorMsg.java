/* Stand-in for the com.game.sdk (TTW / Yuewan) LoginErrorMsg (outside code that can't be had here). */
package com.game.sdk.domain;

public class LoginErrorMsg {
    public String msg;
}
