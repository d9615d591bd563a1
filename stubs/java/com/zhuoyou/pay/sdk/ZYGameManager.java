/* Stand-in for the Zhuoyou pay SDK (outside code that can't be had here): init succeeds; pay answers unpaid unless a
   test set standin.ChannelBilling paid. */
package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

import standin.ChannelBilling;

public class ZYGameManager {

    public static void init(Activity activity, ZYInitListener listener) {
        listener.iniSuccess();
    }

    public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
        if (ChannelBilling.isPaid()) {
            listener.success(params, "paid");
        } else {
            listener.fail(params, "unpaid");
        }
    }
}
