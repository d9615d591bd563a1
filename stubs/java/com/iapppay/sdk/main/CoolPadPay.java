/* Stand-in for the Coolpad flavour of the iapppay pay screen (outside code that can't be had here):
   it answers unpaid unless a test set standin.ChannelBilling paid; paid, it gives back the signed request. */
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;

import standin.ChannelBilling;

public class CoolPadPay {
    private static String appId;

    public static void init(Activity activity, int orientation, String id) {
        appId = id;
    }

    public static AccountBean buildAccount(Activity activity, String token, String appKey, String userId) {
        return new AccountBean(token, appKey, userId);
    }

    public static void startPay(Activity activity, String payData, AccountBean account, IPayResultCallback callBack) {
        if (appId == null) {
            callBack.onPayResult(-1, null, "not initialised");
        } else if (ChannelBilling.isPaid()) {
            callBack.onPayResult(0, payData, "paid");
        } else {
            callBack.onPayResult(2, null, "unpaid");
        }
    }
}
