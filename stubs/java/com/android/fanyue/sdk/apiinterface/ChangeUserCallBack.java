/* Stand-in for the 65 channel SDK's change-of-user callback (outside code that can't be had here). */
package com.android.fanyue.sdk.apiinterface;

public interface ChangeUserCallBack {
    void change();
}
