/* Stand-in for the Caohua (CH) channel SDK's callback EnterGameCallBack, which can't be had here. */
package com.chsdk.api;

public interface EnterGameCallBack {
    void failed(String message);
    void success();
}
