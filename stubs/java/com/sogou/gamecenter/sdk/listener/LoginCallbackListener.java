/* Stand-in for the Sogou game-centre SDK's listener LoginCallbackListener, which can't be had here. */
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface LoginCallbackListener {
    void loginSuccess(int code, UserInfo userInfo);
    void loginFail(int errorCode, String errorMessage);
}
