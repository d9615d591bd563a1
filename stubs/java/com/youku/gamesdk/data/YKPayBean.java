/* Stand-in for the Youku game SDK's order, which can't be had here. */
package com.youku.gamesdk.data;

public class YKPayBean {
    public void setAmount(String amount) {
    }

    public void setAppOrderId(String orderId) {
    }

    public void setNotifyUri(String uri) {
    }

    public void setProductId(String productId) {
    }

    public void setProductName(String productName) {
    }

    public void setAppExt1(String ext) {
    }
}
