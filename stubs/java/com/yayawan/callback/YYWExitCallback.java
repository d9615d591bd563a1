/* Stand-in for the Yayawan channel SDK's exit callback, which can't be had here. */
package com.yayawan.callback;

public interface YYWExitCallback {
    void onExit();
}
