/* Stand-in for the Yayawan channel SDK's order, which can't be had here. */
package com.yayawan.sdk.domain;

public class Order {
    public long money;
    public String goods;
    public String ext;
    public String orderId;
}
