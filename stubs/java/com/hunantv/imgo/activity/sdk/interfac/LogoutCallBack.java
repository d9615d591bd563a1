/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk.interfac;

public interface LogoutCallBack {
    void logoutFailed(int code, String msg);

    void logoutSuccess();
}
