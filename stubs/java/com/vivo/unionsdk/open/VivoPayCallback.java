/* Stand-in for the vivo union SDK's pay callback (outside code that can't be had here); code 0 = paid. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onPayResult(int code, String orderId);
}
