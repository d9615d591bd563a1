/*
 * Relays platform account events to the static login callback: a switch reports code 1 and a
 * logout reports code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.ylwl.supersdk.callback.YLLogoutCallBack;

class LogoutCallback4 implements YLLogoutCallBack {
    final AuthCallback authCallback;

    LogoutCallback4(AuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onSwitch() {
        // Setting this makes the next switchAccount call skip its own logout and login, since the
        // platform has already switched.
        authCallback.outer.switching = true;
        YlSdkAdapter.loginCallBack.ReloginOnFinish("切换成功",1);
    }

    @Override
    public void onLogout() {
        YlSdkAdapter.loginCallBack.ReloginOnFinish("切换成功",0);
        DebugLog.logDebug("onLogout success");
    }

}
