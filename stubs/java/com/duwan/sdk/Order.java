/* Stand-in for the Duwan SDK's payment order (com.duwan.sdk). */
package com.duwan.sdk;

public class Order {
    String cpOrderId;

    public void setTitle(String title) {
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setMoney(float money) {
    }

    public void setCpInfo(String cpInfo) {
    }
}
