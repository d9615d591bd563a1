/* Stand-in for the Caohua (CH) channel SDK's callback SwitchAccountCallBack, which can't be had here. */
package com.chsdk.api;

public interface SwitchAccountCallBack {
    void finish();
}
