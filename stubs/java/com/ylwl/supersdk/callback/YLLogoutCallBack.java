/* Stand-in for the YL (游龙) super SDK's YLLogoutCallBack (com.ylwl.supersdk.callback). */
package com.ylwl.supersdk.callback;

public interface YLLogoutCallBack {
    void onLogout();

    void onSwitch();
}
