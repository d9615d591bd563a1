/* Stand-in for the ShouMeng channel SDK's listener (outside code that can't be had here). */
package com.sdklm.listener;

import com.sdklm.entity.CallbackInfo;

public interface OnSDKListener {
    void onInit(int code);

    void onLogin(CallbackInfo info, int code);

    void onLogout(int code);

    void onPay(int code);
}
