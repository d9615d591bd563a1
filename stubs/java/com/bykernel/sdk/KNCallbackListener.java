/* Stand-in for the Keno (enjoyun) channel SDK's result callback, which can't be had here. */
package com.bykernel.sdk;

public interface KNCallbackListener {
    void callback(int code, String msg);
}
