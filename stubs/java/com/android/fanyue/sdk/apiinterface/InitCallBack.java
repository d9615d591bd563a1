/* Stand-in for the 65 channel SDK's init callback (outside code that can't be had here). */
package com.android.fanyue.sdk.apiinterface;

public interface InitCallBack {
    void initFaile(String description);

    void initSuccess(String description);
}
