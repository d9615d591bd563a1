/* Stand-in for the Sogou game-centre SDK's listener InitCallbackListener, which can't be had here. */
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
    void initSuccess();
    void initFail(int errorCode, String errorMessage);
}
