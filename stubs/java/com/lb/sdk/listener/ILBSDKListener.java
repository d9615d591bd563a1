/* Stand-in for the LieBao channel SDK's listener (outside code that can't be had here). */
package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public interface ILBSDKListener {
    void onLoginResult(LoginResult loginResult);

    void onExit(Response response);

    void onResult(Response response);

    void onLogout(Response response);

    void onPayResult(Response response);
}
