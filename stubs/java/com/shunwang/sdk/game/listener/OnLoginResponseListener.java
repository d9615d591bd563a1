/* Stand-in for the Shunwang (顺网) SDK's OnLoginResponseListener (com.shunwang.sdk.game.listener). */
package com.shunwang.sdk.game.listener;

import com.shunwang.sdk.game.login.UserInfo;

public interface OnLoginResponseListener {
    void onTicketBack(UserInfo userInfo);

    void onLoginSucceed(String guid, String account);

    void onLoginFailed();

    void onLogOutSucceed();

    void onSDKClose();
}
