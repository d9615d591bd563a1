/*
 * Handles Sogou account switches. A failure reports -1 like a failed login. A success stores the
 * new id, reports relogin code 4, fills the shared CommonBackLoginInfo singleton and then runs the
 * same onSwitchSuccess step used after login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouSwitchUserListener implements SwitchUserListener {
    final SdkContext sdkContext;

    SogouSwitchUserListener(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void switchFail(int errorCode, String errorMessage) {
        Log.i("123", "switchFail");
        LoginManager.notifyLoginResult(SdkContext.getActivity(this.sdkContext), SdkContext.getCallBack(this.sdkContext), -1);
    }

    @Override
    public void switchSuccess(int code, UserInfo userInfo) {
        Log.i("123", "switchSuccess");
        SdkContext.userId = String.valueOf(userInfo.getUserId()) + "";
        SdkContext.getCallBack(this.sdkContext).ReloginOnFinish("切换账号成功", 4);
        // Marks the record as a user change with status 0; userId and userName both take the new
        // id, and the timestamp is epoch milliseconds as a string.
        CommonBackLoginInfo commonBackLoginInfo = CommonBackLoginInfo.getInstance();
        commonBackLoginInfo.userId = SdkContext.getUserId();
        commonBackLoginInfo.statusCode = 0;
        commonBackLoginInfo.isChangeUser = true;
        commonBackLoginInfo.userName = SdkContext.getUserId();
        commonBackLoginInfo.timestamp = System.currentTimeMillis() + "";
        SdkContext.onSwitchSuccess(this.sdkContext, userInfo);
    }
}
