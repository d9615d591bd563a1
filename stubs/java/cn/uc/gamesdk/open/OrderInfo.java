/* Stands in for the UC game SDK's order, handed to the pay events. */
package cn.uc.gamesdk.open;

public class OrderInfo {
    private final String orderId;
    private final Object orderAmount;

    public OrderInfo(String orderId, Object orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getOrderAmount() {
        return orderAmount;
    }

    public String getPayWay() {
        return "standin";
    }

    public String getPayWayName() {
        return "stand-in pay";
    }
}
