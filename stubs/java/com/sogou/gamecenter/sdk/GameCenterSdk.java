/* Stand-in for the Sogou game-centre SDK's entry, which can't be had here. Only the calls SdkContext makes.
   Init and exit report done; login and switching sign in a user made from the app id given to init (a switch from
   the SDK's own menu never happens here); pay answers unpaid (payFail) unless a test calls setPaid(true). */
package com.sogou.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

public class GameCenterSdk {

    private static boolean paid;
    private static String appId;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Context context, String id, String key, InitCallbackListener listener) {
        appId = id;
        listener.initSuccess();
    }

    public static void login(Activity activity, LoginCallbackListener listener) {
        listener.loginSuccess(0, new UserInfo(Math.abs((long) ("sg" + appId).hashCode())));
    }

    public static void setSwitchUserListener(SwitchUserListener listener) {
    }

    public static void switchUser(Activity activity, SwitchUserListener listener) {
        listener.switchSuccess(0, new UserInfo(Math.abs((long) ("sg2" + appId).hashCode())));
    }

    public static void pay(Activity activity, String productName, int amount, String orderId,
                           PayCallbackListener listener) {
        if (paid) {
            listener.paySuccess("paid", orderId);
        } else {
            listener.payFail(1, "unpaid", orderId);
        }
    }

    public static void exit(OnExitListener listener) {
        listener.onCompleted();
    }
}
