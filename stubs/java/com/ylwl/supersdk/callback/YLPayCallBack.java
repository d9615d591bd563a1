/* Stand-in for the YL (游龙) super SDK's YLPayCallBack (com.ylwl.supersdk.callback). */
package com.ylwl.supersdk.callback;

public interface YLPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onPayChecking();
}
