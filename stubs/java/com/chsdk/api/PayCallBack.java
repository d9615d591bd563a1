/* Stand-in for the Caohua (CH) channel SDK's callback PayCallBack, which can't be had here. */
package com.chsdk.api;

public interface PayCallBack {
    void failed(String message);
    void success(String message);
}
