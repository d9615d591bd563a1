/* Stand-in for the Pada channel SDK, which cannot be had here: only what PadaSdkAdapter and its listeners call. */
package com.pada.padasf.sdk.entry;

public class PadaOrderInfo {
    public void setItemName(String itemName) {
    }

    public void setItemCode(String itemCode) {
    }

    public void setItemCount(int itemCount) {
    }

    public void setValue(int value) {
    }

    public void setCpOrderId(String cpOrderId) {
    }

    public void setExInfo(String exInfo) {
    }
}
