/* Stand-in for the Kugou game SDK's pay listener (outside code that can't be had here); code 0 = paid. */
package com.kugou.game.sdk.api.common;

public interface OnPayListener {
    void onPayResult(int code, String orderId);
}
