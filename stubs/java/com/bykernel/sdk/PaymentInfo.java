/* Stand-in for the Keno (enjoyun) channel SDK's payment description, which can't be had here. */
package com.bykernel.sdk;

public class PaymentInfo {
    private String merchantName;
    private String merchantDesc;
    private String amount;
    private String notifyUrl;

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
