/* Stand-in for the Qumeng (QMYX) game SDK's payment request (outside code that can't be had here). */
package com.haobangnet.gamesdk;

public class QMYXPaymentInfo {
    String customInfo;

    public void setAmount(int amount) {
    }

    public void setServerId(int serverId) {
    }

    public void setPayDesc(String desc) {
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
