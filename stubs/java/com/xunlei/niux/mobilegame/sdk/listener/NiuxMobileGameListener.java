/* Stand-in for the Xunlei (niux) mobile game SDK, which cannot be had here: only what XunleiSdkAdapter calls. */
package com.xunlei.niux.mobilegame.sdk.listener;

import com.xunlei.niux.mobilegame.sdk.vo.User;

public abstract class NiuxMobileGameListener {
    public void onSDKInitialized(int code) {
    }

    public void onLoginFinish(int code, User user) {
    }

    public void onLogout() {
    }

    public void onChargeStart(int code, String orderId, String msg) {
    }

    public void onChargeFinish(int code, String orderId, String msg) {
    }

    public void onAcitvityFinish() {
    }
}
