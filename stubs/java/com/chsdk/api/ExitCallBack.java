/* Stand-in for the Caohua (CH) channel SDK's callback ExitCallBack, which can't be had here. */
package com.chsdk.api;

public interface ExitCallBack {
    void exit();
}
