/* Stand-in for the Guangsu SDK's order (outside code that can't be had here). */
package com.guangsu.platform.model;

public class GSOrderInfo {
    private String money;
    private String orderNo;

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCustom1(String custom) {
    }

    public void setCustom2(String custom) {
    }

    public void setCustom3(String custom) {
    }
}
