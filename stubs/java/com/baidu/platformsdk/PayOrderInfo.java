/* Stand-in for the Baidu game SDK, which cannot be had here: only what BaiduSdk and its handlers call. */
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;

    public void setCooperatorOrderSerial(String serial) {
        cooperatorOrderSerial = serial;
    }

    public String getCooperatorOrderSerial() {
        return cooperatorOrderSerial;
    }

    public void setProductName(String productName) {
    }

    public void setTotalPriceCent(long totalPriceCent) {
    }

    public void setRatio(int ratio) {
    }

    public void setExtInfo(String extInfo) {
    }
}
