/* Stand-in for the Shunwang SDK's OnPayResponseListener (com.shunwang.sdk.game.listener). */
package com.shunwang.sdk.game.listener;

public interface OnPayResponseListener {
    void onPaySucceed();

    void onPayFailed(int errorCode);
}
