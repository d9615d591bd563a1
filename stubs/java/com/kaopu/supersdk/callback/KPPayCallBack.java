/* Stand-in for the Kaopu SDK's pay callback (com.kaopu.supersdk.callback). */
package com.kaopu.supersdk.callback;

public interface KPPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
