/* Stand-in for the igamecool (zlzs) channel SDK, which cannot be had here: only what ZlzsSdk calls. */
package com.igamecool.sdk.callback;

public interface IGSDKPayCallback {
    void onPayFinish(int payStatus, String payDetail);
}
