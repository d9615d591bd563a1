/* Stand-in for the AnGuo (KuaiYong) channel SDK's callback LoginCallBack, which can't be had here. */
package com.anguotech.sdk.interfaces;

import com.anguotech.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
    void onLoginCancel();
    void onLoginFailed(String msg);
    void onLoginSuccess(UserInfoLogin user);
    void onLogoutCancel();
    void onLogoutFailed(String msg);
    void onLogoutSuccess(String msg);
}
