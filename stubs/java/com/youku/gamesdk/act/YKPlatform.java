/* Stand-in for the Youku game SDK's platform, which can't be had here. Only the calls YoukuSdk and its helpers
   make. Login signs in a user made from the app's package, with a session the stand-in server can check
   (ChannelSessions); quit reports done; pay answers unpaid (onFailed) unless a test calls setPaid(true). */
package com.youku.gamesdk.act;

import android.app.Activity;
import android.content.Context;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;
import com.youku.gamesdk.data.YKPayBean;

import standin.ChannelSessions;

public class YKPlatform {

    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void autoLogin(YKCallBack callBack, Activity activity) {
        String account = "yk_" + activity.getPackageName();
        callBack.onSuccess(new YKGameUser(account, ChannelSessions.issue("yk", account)));
    }

    public static void doPay(Activity activity, YKPayBean payBean, YKCallBack callBack) {
        if (paid) {
            callBack.onSuccess(new Bean());
        } else {
            callBack.onFailed("unpaid");
        }
    }

    public static void startYKFloat(Activity activity, YKCallBackWithContext callBack) {
    }

    public static void logout(Context context) {
    }

    public static void quit(Activity activity, YKCallBack callBack) {
        callBack.onSuccess(new Bean());
    }
}
