/* Stand-in for the Kaopu SDK's auth callback (com.kaopu.supersdk.callback). */
package com.kaopu.supersdk.callback;

public interface KPAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
