/* Stand-in for the ShouMeng channel SDK's init settings (outside code that can't be had here). */
package com.sdklm.entity;

import android.content.Context;

import com.sdklm.listener.OnSDKListener;

public class SDKInitInfo {
    private OnSDKListener sdkListener;

    public void setContext(Context context) {
    }

    public void setDebug(boolean debug) {
    }

    public void setExtStr(String extStr) {
    }

    public void setSdkListener(OnSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    public OnSDKListener getSdkListener() {
        return sdkListener;
    }
}
