/* Stand-in for the GSY channel SDK (com.release.sdk), which cannot be had here: only what SdkCore (impl/mogoo) calls. */
package com.release.sdk.listener;

public interface GSYAlipayResultListener {
    void getResult(String orderId, boolean isSuccess);
}
