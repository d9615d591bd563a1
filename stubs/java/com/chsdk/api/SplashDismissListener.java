/* Stand-in for the Caohua (CH) channel SDK's callback SplashDismissListener, which can't be had here. */
package com.chsdk.api;

public interface SplashDismissListener {
    void dismiss(boolean dismissed);
}
