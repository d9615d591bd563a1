/* Stand-in for the Linyou (sandglass) SDK's result (com.sandglass.game.model). */
package com.sandglass.game.model;

public class SGResult {
    private final boolean ok;
    private final Object msg;

    public SGResult(boolean ok, Object msg) {
        this.ok = ok;
        this.msg = msg;
    }

    public boolean isOK() {
        return ok;
    }

    public Object getMsg() {
        return msg;
    }
}
