/* Stand-in for the QMZS channel SDK's entry point (outside code that can't be had here). Its codes are the ones the
   adapter's listeners read: init 200; login, change of account and account 300 with a user made from the developer
   code and game id given at init; payment 400 paid / 401 unpaid (unpaid unless a test has called setPaid(true));
   exit 500. */
package com.qmzs.sdk;

import android.app.Activity;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.OrderInfo;
import com.qmzs.sdk.info.UserInfo;

public class QmzsSDK {
    private static boolean paid;
    private static String devCode;
    private static String gameId;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String developerCode, String game, boolean landscape,
            IResponse<String> response) {
        devCode = developerCode;
        gameId = game;
        response.onResponse(200, "init ok", null);
    }

    private static UserInfo user() {
        String accountId = "qm" + devCode + gameId;
        return new UserInfo(accountId, "nick" + accountId, "sid-" + accountId + "-" + System.currentTimeMillis());
    }

    public static void login(Activity activity, IResponse<UserInfo> response) {
        response.onResponse(300, "login ok", user());
    }

    public static void switchAccount(Activity activity, IResponse<UserInfo> response) {
        response.onResponse(300, "switch ok", user());
    }

    public static void showAccount(Activity activity, IResponse<UserInfo> response) {
        response.onResponse(300, "account", user());
    }

    public static void pay(Activity activity, OrderInfo order, IResponse<OrderInfo> response) {
        response.onResponse(paid ? 400 : 401, paid ? "paid" : "unpaid", order);
    }

    public static void exit(Activity activity, IResponse<String> response) {
        response.onResponse(500, "exit", null);
    }
}
