/* Stand-in for the AppChina (Yingyonghui) SDK's login listener (outside code that can't be had here). */
package com.appchina.usersdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

public abstract class CallBackListener {
    public abstract void onError(Activity activity, ErrorMsg msg);

    public abstract void onLoginError(Activity activity, LoginErrorMsg msg);

    public abstract void onLoginSuccess(Activity activity, Account account);
}
