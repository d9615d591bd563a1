/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.util;

public interface PayCallBack {
    void payFail(String message);

    void paySuccess(String unionId, int status);
}
