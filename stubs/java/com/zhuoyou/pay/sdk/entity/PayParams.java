/* Stand-in for the Zhuoyou pay SDK's payment request (outside code that can't be had here). */
package com.zhuoyou.pay.sdk.entity;

public class PayParams {
    public void setAmount(int amount) {
    }

    public void setPropsName(String name) {
    }

    public void setOrderId(String orderId) {
    }

    public void setExtraParam(String extra) {
    }
}
