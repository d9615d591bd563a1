/* Stand-in for the OPPO game centre SDK (com.nearme.game.sdk), which cannot be had here: only what OppoCommonSdk and its helpers call. */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
