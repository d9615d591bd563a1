/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk.bean;

public class PaymentInfo {
    public void setMoney(String money) {
    }

    public void setProductName(String productName) {
    }

    public void setProductId(String productId) {
    }

    public void setUserId(String userId) {
    }

    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setExt(String ext) {
    }

    public void setZoneName(String zoneName) {
    }

    public void setZone_id(String zoneId) {
    }

    public void setLoginAccount(String loginAccount) {
    }

    public void setNickname(String nickname) {
    }
}
