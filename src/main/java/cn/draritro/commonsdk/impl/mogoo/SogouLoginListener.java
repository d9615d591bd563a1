package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;

class SogouLoginListener implements LoginCallbackListener {
    final SdkContext sdkContext;

    SogouLoginListener(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void loginFail(int errorCode, String errorMessage) {
        LoginManager.notifyLoginResult(SdkContext.access$3400(this.sdkContext), SdkContext.access$2900(this.sdkContext), -1);
    }

    @Override
    public void loginSuccess(int code, UserInfo userInfo) {
        SdkContext.userId = userInfo.getUserId() + "";
        SdkContext.access$3200(this.sdkContext, userInfo);
    }
}
