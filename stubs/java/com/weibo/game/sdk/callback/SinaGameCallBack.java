/* Stand-in for the Sina Weibo game SDK's result callback, which can't be had here. */
package com.weibo.game.sdk.callback;

public interface SinaGameCallBack {
    void onResult(int stateCode, Object obj);
}
