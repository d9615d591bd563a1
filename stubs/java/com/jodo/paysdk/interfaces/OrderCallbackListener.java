/* Stand-in for the Jodo SDK's OrderCallbackListener (com.jodo.paysdk.interfaces). */
package com.jodo.paysdk.interfaces;

public interface OrderCallbackListener {
    void onOrderCallback(String orderId, int code, String msg);
}
