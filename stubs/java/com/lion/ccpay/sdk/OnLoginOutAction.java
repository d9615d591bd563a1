/* Stand-in for the CC pay channel SDK (com.lion.ccpay.sdk), which cannot be had here: only what CcPayAdapter calls. */
package com.lion.ccpay.sdk;

public interface OnLoginOutAction {
    void onLoginOut();
}
