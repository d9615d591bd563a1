/* Stand-in for the Xdwan (youle) channel SDK, which cannot be had here: only what XdwanAdapter and its callbacks call. */
package com.xdwan.gamesdk.bean;

public class OrderInfo {
    private final String orderId;
    private final String orderAmount;

    public OrderInfo(String orderId, String orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayWayName() {
        return "standin";
    }
}
