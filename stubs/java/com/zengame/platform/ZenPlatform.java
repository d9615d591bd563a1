/* Stand-in for the ZenGame platform SDK (outside code that can't be had here). Login and switching account sign in
   a user made from the app id given to init ({"uid":...,"userName":...}); pay answers unpaid unless a test set
   standin.ChannelBilling paid. */
package com.zengame.platform;

import android.app.Activity;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import standin.ChannelBilling;

public class ZenPlatform {
    private static String appId;
    private static boolean signedIn;

    public static void init(Activity activity, String id, String appKey, RequestListener listener) {
        appId = id;
        listener.onComplete("{}");
    }

    public static void login(Activity activity, RequestListener listener) {
        if (appId == null) {
            listener.onError(new ZenException("not initialised"));
            return;
        }
        signedIn = true;
        listener.onComplete("{\"uid\":\"zen" + appId + "\",\"userName\":\"zen_" + appId + "\"}");
    }

    public static void switchAccount(Activity activity, RequestListener listener) {
        login(activity, listener);
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, RequestListener listener) {
        if (signedIn && ChannelBilling.isPaid()) {
            listener.onComplete("{\"order_id\":\"" + orderId + "\"}");
        } else {
            listener.onError(new ZenException("unpaid"));
        }
    }
}
