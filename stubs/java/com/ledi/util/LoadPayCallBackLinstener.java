/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.util;

public interface LoadPayCallBackLinstener {
    void isPayBack(boolean payStatus);

    void isloadBack(boolean loadStatus);
}
