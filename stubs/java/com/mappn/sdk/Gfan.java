/* Stand-in for the Gfan (JiFeng) channel SDK's entry class, which can't be had here. Only the calls GfanSdk makes.
   Login signs in a user made from the activity; pay answers unpaid (Fail) unless a test calls setPaid(true). */
package com.mappn.sdk;

import android.app.Activity;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

public class Gfan {

    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, InitControl.Listener listener) {
    }

    public static void login(Activity activity, LoginControl.Listener listener) {
        listener.onComplete(new LoginResult("gfan_" + activity.getPackageName()));
    }

    public static void pay(Activity activity, String orderId, int price, String name, String desc, String extra,
                           GfanPay.Listener listener) {
        listener.onComplete(new GfanPayResult(paid ? GfanPayResult.StatusCode.Success : GfanPayResult.StatusCode.Fail));
    }
}
