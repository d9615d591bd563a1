/* Stand-in for the older iapppay (mpay) SDK's entry (outside code that can't be had here): login signs in a
   user made from the app id given to init; pay answers unpaid (1003) unless a test set standin.ChannelBilling
   paid (1001, with the signed order as the sign value). */
package com.iapppay.mpay.ifmgr;

import android.app.Activity;

import standin.ChannelBilling;

public class SDKApi {
    private static String appId;

    public static void init(Activity activity, int orientation, String id) {
        appId = id;
    }

    public static void loginUI(Activity activity, IAccountExCallback callBack, boolean autoLogin) {
        if (appId == null) {
            callBack.onCallBack(1, null, 0);
            return;
        }
        callBack.onCallBack(0, "mpay_" + appId, Math.abs((long) appId.hashCode()));
    }

    public static void startPay(Activity activity, String signedOrder, IPayResultCallback callBack) {
        if (ChannelBilling.isPaid()) {
            callBack.onPayResult(1001, signedOrder, "paid");
        } else {
            callBack.onPayResult(1003, null, "unpaid");
        }
    }
}
