/* Stand-in for the Huawei game service SDK, which cannot be had here: only what HuaweiSdkAdapter and its helpers call. */
package com.huawei.gameservice.sdk.api;

public interface GameEventHandler {
    void onResult(Result result);

    String getGameSign(String appId, String cpId, String ts);
}
