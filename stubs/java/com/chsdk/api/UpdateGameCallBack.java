/* Stand-in for the Caohua (CH) channel SDK's callback UpdateGameCallBack, which can't be had here. */
package com.chsdk.api;

public interface UpdateGameCallBack {
    void dismiss();
}
