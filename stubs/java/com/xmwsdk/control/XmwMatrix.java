/* Stand-in for the XMW (小米玩) SDK (com.xmwsdk.control), which can't be had here. Login signs in an account made from
   the client id it was given and answers its authorization_code (kept in ChannelSessions), which the platform
   exchanges for an access token; pay answers 99 (cancelled, unpaid) unless a test set paid, then 0. */
package com.xmwsdk.control;

import android.app.Activity;
import android.content.Context;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import standin.ChannelSessions;
import standin.VendorJson;

public class XmwMatrix {

    private static boolean paid;
    private static String token;

    public static void setPaid(boolean paid) {
        XmwMatrix.paid = paid;
    }

    public static void xmw_login(Activity activity, String clientId, XmwIDispatcherCallback callback) {
        String account = "x" + (String.valueOf(clientId).hashCode() & 0xffff);
        callback.onFinished(0, VendorJson.of("authorization_code", ChannelSessions.issue("xmwan", account)));
    }

    public static void xmw_settoken(Context context, String accessToken) {
        token = accessToken;
    }

    public static void xmw_pay(Activity activity, String orderId, int amount, String productName, String extra,
                               XmwIDispatcherCallback callback) {
        if (token != null && paid) {
            callback.onFinished(0, VendorJson.of("order_id", orderId));
        } else {
            callback.onFinished(99, "cancel");
        }
    }
}
