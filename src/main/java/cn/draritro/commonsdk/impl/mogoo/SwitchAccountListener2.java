/*
 * Registered by SdkAdapter.init. On success it first tells the game the old account is logged out
 * (ReloginOnFinish code 4) and then starts loginWithBundle with the switch flag true, so the new
 * login carries isChangeUser. A failure reports login result -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.sqwan.msdk.api.SQResultListener;

/**
 * 切换账号的回调，用于获取新账号登陆的bundle，然后继续走登陆流程。
 */
class SwitchAccountListener2 implements SQResultListener {

    final SdkAdapter owner;

    SwitchAccountListener2(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void onFailture(int code, String msg) {
        System.out.println(msg);
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callBack.ReloginOnFinish("注销成功", 4);
        owner.loginWithBundle(bundle, true);
    }
}
