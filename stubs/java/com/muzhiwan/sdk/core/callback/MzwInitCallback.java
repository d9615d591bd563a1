/* Stand-in for the MuZhiWan (拇指玩) channel SDK's init callback (outside code that can't be had here). */
package com.muzhiwan.sdk.core.callback;

public interface MzwInitCallback {
    void onResult(int code, String msg);
}
