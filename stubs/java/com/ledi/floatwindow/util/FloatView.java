/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.floatwindow.util;

public class FloatView {
    public interface KeyBackListener {
        void onClickBack(boolean touch);
    }
}
