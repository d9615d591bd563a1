/* Stand-in for the com.game.sdk (TTW / Yuewan) PaymentErrorMsg (outside code that can't be had here). */
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public String msg;
}
