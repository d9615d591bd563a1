/* Stand-in for the com.game.sdk manager of the TTW (Diandian Legou) channel (outside code that can't be had here).
   Login signs in a user made from the app's package; pay answers unpaid unless a test set standin.ChannelBilling paid. */
package com.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

import standin.ChannelBilling;

public class TTWSDKManager {
    private final String packageName;
    String username;

    TTWSDKManager(Context context) {
        packageName = context.getPackageName();
    }

    public static TTWSDKManager getInstance(Context context) {
        return new TTWSDKManager(context);
    }

    public void showLogin(Activity activity, boolean auto, OnLoginListener listener) {
        LogincallBack result = new LogincallBack();
        username = "sdk_" + packageName;
        result.username = username;
        result.logintime = System.currentTimeMillis();
        result.sign = Integer.toHexString((username + result.logintime).hashCode());
        listener.loginSuccess(result);
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
            String description, String ext, OnPaymentListener listener) {
        if (username != null && ChannelBilling.isPaid()) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            listener.paymentError(new PaymentErrorMsg());
        }
    }

    public void showFloatView() {
    }

    public void removeFloatView() {
    }

    public void recycle() {
        username = null;
    }
}
