/* Stand-in for the YL (游龙) super SDK's YLAuthCallBack (com.ylwl.supersdk.callback). */
package com.ylwl.supersdk.callback;

public interface YLAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
