/* Stand-in for the com.game.sdk (TTW / Yuewan) payment listener (outside code that can't be had here). */
package com.game.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo info);

    void paymentError(PaymentErrorMsg error);
}
