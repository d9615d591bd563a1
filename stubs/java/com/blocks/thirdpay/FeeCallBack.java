/* Stand-in for the UUCun (卓越) pay library's callback (outside code that can't be had here). */
package com.blocks.thirdpay;

public interface FeeCallBack {
    void onStart();

    void onOrderSuccess();

    void onOrderError(int code, String msg);

    void onEnd();
}
