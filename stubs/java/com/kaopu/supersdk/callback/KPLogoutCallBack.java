/* Stand-in for the Kaopu SDK's logout callback (com.kaopu.supersdk.callback). */
package com.kaopu.supersdk.callback;

public interface KPLogoutCallBack {
    void onLogout(boolean isFirstCall);
}
