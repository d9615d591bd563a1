/* Stand-in for the JD (ASYX) game SDK's PayResultListener (outside code that can't be had here). */
package com.asyx.jdsdk;

public interface PayResultListener {
    void paySuccess();

    void payFail();
}
