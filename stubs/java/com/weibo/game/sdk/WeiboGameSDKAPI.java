/* Stand-in for the Sina Weibo game SDK's entry class, which can't be had here. Only the calls SinaSdkImpl makes.
   Exit reports done (state 1); login signs in a user made from the activity (state 1); pay answers unpaid (state 2)
   unless a test calls setPaid(true). */
package com.weibo.game.sdk;

import android.app.Activity;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

public class WeiboGameSDKAPI {

    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity) {
    }

    public static void login(Activity activity, SinaGameCallBack callBack) {
        callBack.onResult(1, new SinaUser("sina_" + activity.getPackageName()));
    }

    public static void logout(Activity activity) {
    }

    public static void pay(Activity activity, int amount, String subject, String desc, String extra,
                           SinaGameCallBack callBack) {
        callBack.onResult(paid ? 1 : 2, extra);
    }

    public static void exit(Activity activity, SinaGameCallBack callBack) {
        callBack.onResult(1, null);
    }
}
