/* Stand-in for the com.game.sdk (TTW / Yuewan) PaymentCallbackInfo (outside code that can't be had here). */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
    public String msg;
}
