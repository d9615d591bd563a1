/* Stand-in for the QMZS channel SDK's order (outside code that can't be had here). */
package com.qmzs.sdk.info;

public class OrderInfo {
    public String orderId;
    public String productName;
    public int money;
    public String extra;
}
