/*
 * Handles Mango SDK logout results: success triggers the adapter callback's relogin with a fixed
 * label and code 0, while failure is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.hunantv.imgo.activity.sdk.interfac.LogoutCallBack;

class MangoLogoutCallback implements LogoutCallBack {
    final MangoSdkAdapter manager;

    MangoLogoutCallback(MangoSdkAdapter manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void logoutFailed(int code, String msg) {
    }

    @Override
    public void logoutSuccess() {
        manager.callBack.ReloginOnFinish("注销账号", 0);

    }
}
