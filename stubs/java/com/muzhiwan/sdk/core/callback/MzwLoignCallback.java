/* Stand-in for the MuZhiWan channel SDK's login callback (outside code that can't be had here; the name is spelled so). */
package com.muzhiwan.sdk.core.callback;

public abstract class MzwLoignCallback {
    public abstract void onResult(int code, String token);
}
