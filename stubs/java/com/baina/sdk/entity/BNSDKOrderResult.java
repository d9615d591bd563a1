/* Stand-in for the BaiNa channel SDK's order result (outside code that can't be had here). */
package com.baina.sdk.entity;

public class BNSDKOrderResult {
    private final String orderNo;
    private final int payBy;
    private final int amount;
    private final String msg;

    public BNSDKOrderResult(String orderNo, int payBy, int amount, String msg) {
        this.orderNo = orderNo;
        this.payBy = payBy;
        this.amount = amount;
        this.msg = msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayBy() {
        return payBy;
    }

    public int getAmount() {
        return amount;
    }

    public String getMsg() {
        return msg;
    }
}
