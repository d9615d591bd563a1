/*
 * Receives callbacks from the Niux mobile game SDK and acts on two of them. A successful login is
 * passed to LoginManager with the user's uid and name under channel "xunlei". The init result is
 * reported through the callback given at construction. The other overrides only defer to the
 * superclass.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginManager;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

class XunleiLoginListener extends NiuxMobileGameListener {

    final XunleiSdkAdapter sdk;

    final CommonSdkCallBack callback;

    XunleiLoginListener(XunleiSdkAdapter sdk, CommonSdkCallBack callBack){
        this.sdk=sdk;
        this.callback=callBack;
    }

    @Override
    public void onAcitvityFinish() {
        super.onAcitvityFinish();
    }

    @Override
    public void onChargeFinish(int i, String s, String s1) {
        super.onChargeFinish(i, s, s1);
    }

    @Override
    public void onChargeStart(int i, String s, String s1) {
        super.onChargeStart(i, s, s1);
    }

    @Override
    public void onLoginFinish(int i, User user) {
        super.onLoginFinish(i, user);
        // Code 0 means success. The uid is also written to the adapter's static uid field. Any
        // other code goes to the adapter's failure path.
        if (i == 0) {
            LoginManager.loginWithAccountAndGame(sdk.activity,user.getUid(),user.getName(),"xunlei",sdk.callback);
            sdk.uid=user.getUid();
        } else {
            sdk.handleLoginFailure();
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
    }

    @Override
    public void onSDKInitialized(int i) {
        super.onSDKInitialized(i);
        // Only 200 counts as a successful init. Every other code is reported to the callback as
        // -1.
        if(i==200){
            callback.initOnFinish("初始化成功",0);
        }else{
            callback.initOnFinish("初始化失败",-1);
        }
    }

}
