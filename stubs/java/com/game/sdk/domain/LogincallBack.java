/* Stand-in for the com.game.sdk (TTW / Yuewan) login result (outside code that can't be had here). */
package com.game.sdk.domain;

public class LogincallBack {
    public String username;
    public long logintime;
    public String sign;
}
