/*
 * Forwards Sogou login results. A failure reports -1 through LoginManager; a success stores the
 * user id as a string in the static SdkContext.userId and then hands the user to onSwitchSuccess.
 */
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
        LoginManager.notifyLoginResult(SdkContext.getActivity(this.sdkContext), SdkContext.getCallBack(this.sdkContext), -1);
    }

    @Override
    public void loginSuccess(int code, UserInfo userInfo) {
        SdkContext.userId = userInfo.getUserId() + "";
        SdkContext.onSwitchSuccess(this.sdkContext, userInfo);
    }
}
