/* Stand-in for the Youai (Shouyoubang) SDK (outside code that can't be had here). Login signs in a user made from
   the app id given to init; pay answers an error (unpaid) unless a test set standin.ChannelBilling paid. */
package com.youai.sdk;

import android.app.Activity;
import android.content.Intent;

import standin.ChannelBilling;

public class YouaiSDK {
    public static final int LOGIN_ACTION_CODE = 1;
    public static final int PAY_ACTION_CODE = 2;
    public static final int EXIT_ACTION_CODE = 3;
    public static final int ERROR_ACTION_CODE = 4;
    private static String appId;
    private static String openId;

    public static void init(String id, String appKey) {
        appId = id;
    }

    public static void setStyleName(String style) {
    }

    public static void login(int actionCode, YouaiSDKEventsListener listener, Activity activity) {
        if (appId == null) {
            listener.onEventDispatch(ERROR_ACTION_CODE, new Intent().putExtra("err_msg", "not initialised"));
            return;
        }
        openId = "ya" + appId;
        listener.onEventDispatch(actionCode, new Intent().putExtra("open_id", openId)
                .putExtra("token", "token_" + openId).putExtra("timestamp", String.valueOf(System.currentTimeMillis())));
    }

    public static void pay(int actionCode, String serverId, String roleName, String ext,
            YouaiSDKEventsListener listener, Activity activity) {
        pay(actionCode, serverId, roleName, 0, ext, listener, activity);
    }

    public static void pay(int actionCode, String serverId, String roleName, int amount, String ext,
            YouaiSDKEventsListener listener, Activity activity) {
        if (openId != null && ChannelBilling.isPaid()) {
            listener.onEventDispatch(actionCode, new Intent().putExtra("order_id", ext));
        } else {
            listener.onEventDispatch(ERROR_ACTION_CODE, new Intent().putExtra("err_msg", "unpaid"));
        }
    }

    public static void showFloatView(Activity activity) {
    }

    public static void hideFloatView() {
    }
}
