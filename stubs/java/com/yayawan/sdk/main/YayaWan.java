/* Stand-in for the Yayawan channel SDK's account and payment entry, which can't be had here. Only the calls
   YayawanSdkAdapter and its helpers make. Login signs in a user made from the app's package; payment answers unpaid
   (onError) unless a test calls setPaid(true); update finds nothing to download. */
package com.yayawan.sdk.main;

import android.app.Activity;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUpdateCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

public class YayaWan {

    private static boolean paid;
    private static User user;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity) {
    }

    public static void stop(Activity activity) {
    }

    public static void login(Activity activity, YayaWanUserCallback callback) {
        user = new User(Math.abs((long) activity.getPackageName().hashCode()));
        callback.onSuccess(user, 0);
    }

    public static void payment(Activity activity, Order order, YayaWanPaymentCallback callback) {
        if (paid) {
            callback.onSuccess(user, order, 0);
        } else {
            callback.onError(1);
        }
    }

    public static void accountManager(Activity activity) {
    }

    public static void update(Activity activity, YayaWanUpdateCallback callback) {
    }
}
