/* Stand-in for the iapppay SDK's login and pay screens (outside code that can't be had here).
   Login signs in a user made from the app id; pay answers unpaid unless a test set standin.ChannelBilling paid. */
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayLoginCallBack;
import com.iapppay.interfaces.callback.IPayResultCallback;

import standin.ChannelBilling;

public class IAppPay {

    public static void startLogin(Activity activity, String appId, String loginParams, int orientation,
            IPayLoginCallBack callBack) {
        if (loginParams == null || !loginParams.equals(IAppPayOrderUtils.getLoginParams(appId, null))) {
            callBack.onFaild("-1", "bad login params");
            return;
        }
        callBack.onSuccess(loginParams, "iapppay_" + appId, "signed in");
    }

    public static void startPay(Activity activity, String appId, String transdata, int orientation,
            IPayResultCallback callBack) {
        if (ChannelBilling.isPaid()) {
            callBack.onPayResult(0, transdata, "paid");
        } else {
            callBack.onPayResult(2, null, "unpaid");
        }
    }
}
