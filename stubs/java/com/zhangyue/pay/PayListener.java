/* Stand-in for the Zhangyue pay SDK's listener (outside code that can't be had here): it hears only of failures. */
package com.zhangyue.pay;

public interface PayListener {
    void onPayError(int errorCode, String message);
}
