/* Stand-in for the FanYue channel SDK's payment result (outside code that can't be had here). */
package com.fanyue.fygamesdk;

public class PayCallbackInfo {
    public int statusCode;

    @Override
    public String toString() {
        return "statusCode=" + statusCode;
    }
}
