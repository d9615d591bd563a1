/* Stand-in for the Caohua (CH) channel SDK's callback LoginCallBack, which can't be had here. */
package com.chsdk.api;

public interface LoginCallBack {
    void exit();
    void failed(String message);
    void success(String account, String userId, String token);
}
