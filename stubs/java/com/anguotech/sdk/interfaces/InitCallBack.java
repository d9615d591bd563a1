/* Stand-in for the AnGuo (KuaiYong) channel SDK's callback InitCallBack, which can't be had here. */
package com.anguotech.sdk.interfaces;

public interface InitCallBack {
    void onCancel();
    void onFailed(String msg);
    void onSuccess(String msg);
}
