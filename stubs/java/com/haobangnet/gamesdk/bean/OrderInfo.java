/* Stand-in for the Qumeng (QMYX) game SDK's order result (outside code that can't be had here). */
package com.haobangnet.gamesdk.bean;

public class OrderInfo {
    public final String customInfo;

    public OrderInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
