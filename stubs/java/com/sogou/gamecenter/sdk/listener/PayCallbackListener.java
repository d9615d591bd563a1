/* Stand-in for the Sogou game-centre SDK's listener PayCallbackListener, which can't be had here. */
package com.sogou.gamecenter.sdk.listener;

public interface PayCallbackListener {
    void paySuccess(String result, String orderInfo);
    void payFail(int errorCode, String errorMessage, String orderInfo);
}
