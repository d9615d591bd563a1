/* Stand-in for the YL (游龙) super SDK's YLLoginCallBack (com.ylwl.supersdk.callback). */
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLLoginCallBack {
    void onLoginSuccess(UserInfo info);

    void onLoginFailed();

    void onLoginCanceled();
}
