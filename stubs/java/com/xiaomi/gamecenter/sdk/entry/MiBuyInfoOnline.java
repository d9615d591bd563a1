/* Stand-in for the Xiaomi game-centre SDK's order, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
    public void setCpOrderId(String orderId) {
    }

    public void setCpUserInfo(String userInfo) {
    }

    public void setMiBi(int miBi) {
    }
}
