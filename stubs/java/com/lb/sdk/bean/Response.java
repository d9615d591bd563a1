/* Stand-in for the LieBao channel SDK's result of an exit, logout or payment (outside code that can't be had here). */
package com.lb.sdk.bean;

public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
