/*
 * Turns the platform's authorization result into the init result on the adapter's callback: 0 on
 * success, -1 on failure.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;

class AuthCallback implements YLAuthCallBack {

    final YlSdkAdapter outer;

    AuthCallback(YlSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthFailed() {
        outer.callBack.initOnFinish("初始化成功",-1);
    }

    @Override
    public void onAuthSuccess() {
        outer.callBack.initOnFinish("初始化成功",0);

        // 游戏登出回调设置
        // 参数为设置回调接口的实例
        YLSuperSDK.registerLogoutCallBack(new LogoutCallback4(this));
    }

}
