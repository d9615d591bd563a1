/*
 * Result listener for SdkAdapter.login: a successful Bundle enters loginWithBundle with the switch
 * flag false, and a failure prints the message and reports login result -1 to the game callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.sqwan.msdk.api.SQResultListener;

/**
 * 登录回调
 */
class LoginResultListener2 implements SQResultListener {

    final SdkAdapter owner;

    LoginResultListener2(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void onFailture(int code, String msg) {
        System.out.println(msg);
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.loginWithBundle(bundle , false);
    }
}
