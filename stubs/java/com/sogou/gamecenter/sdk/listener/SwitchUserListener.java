/* Stand-in for the Sogou game-centre SDK's listener SwitchUserListener, which can't be had here. */
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface SwitchUserListener {
    void switchSuccess(int code, UserInfo userInfo);
    void switchFail(int errorCode, String errorMessage);
}
