/* Stand-in for the Kaopu SDK's login callback (com.kaopu.supersdk.callback). */
package com.kaopu.supersdk.callback;

import com.kaopu.supersdk.model.UserInfo;

public interface KPLoginCallBack {
    void onLoginSuccess(UserInfo info);

    void onLoginFailed();

    void onLoginCanceled();
}
