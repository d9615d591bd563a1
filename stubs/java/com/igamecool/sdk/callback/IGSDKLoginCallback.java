/* Stand-in for the igamecool (zlzs) channel SDK, which cannot be had here: only what ZlzsSdk calls. */
package com.igamecool.sdk.callback;

public interface IGSDKLoginCallback {
    void onLoginInFinish(String message);

    void onLoginOutFinish(String message);
}
