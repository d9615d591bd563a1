/* Stand-in for the Toutiao (JRTT) pay SDK's result callback, which can't be had here. */
package com.ss.android.sdk.pay;

public interface SSPayCallback {
    void onPayResult(int ret, String msg);
}
