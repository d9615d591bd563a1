/* Stand-in for the CC pay channel SDK (com.lion.ccpay.sdk), which cannot be had here: only what CcPayAdapter calls. */
package com.lion.ccpay.sdk;

public interface OnLoginCallBack {
    void onLoginCancel();

    void onLoginFail();

    void onLoginSuccess(String userName, String extra, String token);
}
