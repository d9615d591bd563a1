/* Stand-in for the AnGuo (KuaiYong) channel SDK's callback PayCallBack, which can't be had here. */
package com.anguotech.sdk.interfaces;

public interface PayCallBack {
    void onCancel();
    void onFail(Object result);
    void onSuccess(Object result);
}
