/* Stand-in for the Flamingo channel SDK (channel chacha1), com.flamingo.sdk.access, which cannot be had here: only what FlamingoSdkAdapter calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public Activity mCurrentActivity;
    public int mItemCount;
    public String mSerialNumber;
    public String mItemId;
    public String mReserved;
}
