/* Stand-in for the 65 channel SDK's login callback (outside code that can't be had here). */
package com.android.fanyue.sdk.apiinterface;

import com.android.fanyue.sdk.model.UserModel;

public interface LoginCallBack {
    void loginFaile(String result);

    void loginSuccess(UserModel user);

    void backKey(String result);
}
