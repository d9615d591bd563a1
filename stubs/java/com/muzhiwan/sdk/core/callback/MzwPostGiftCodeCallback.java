/* Stand-in for the MuZhiWan channel SDK's gift code callback (outside code that can't be had here). */
package com.muzhiwan.sdk.core.callback;

public abstract class MzwPostGiftCodeCallback {
    public abstract void onResult(int code, String msg);
}
