/* Stand-in for the Lenovo (联想) game SDK (com.lenovo.lsf.gamesdk), which can't be had here. Auto login signs in an
   account made from the app id doInit was given and answers its sso token (lpsust); quit reports done;
   pay answers 1003 (cancelled, unpaid) unless a test set paid, then 1001. */
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

import standin.ChannelSessions;

public class LenovoGameApi {

    private static boolean paid;
    private static String appId;

    public static void setPaid(boolean paid) {
        LenovoGameApi.paid = paid;
    }

    public static void doInit(Activity activity, String appId) {
        LenovoGameApi.appId = appId;
    }

    public static void doAutoLogin(Activity activity, IAuthResult listener) {
        listener.onFinished(true, ChannelSessions.issue("lenovo", "lx" + (String.valueOf(appId).hashCode() & 0xffff)));
    }

    public static void doQuit(Activity activity, IAuthResult listener) {
        listener.onFinished(true, "");
    }

    public static void doPay(Activity activity, String appKey, GamePayRequest request, IPayResult listener) {
        String orderId = String.valueOf(request.params.get("exorderno"));
        listener.onPayResult(paid ? 1001 : 1003, paid ? "paid" : "cancelled", orderId);
    }
}
