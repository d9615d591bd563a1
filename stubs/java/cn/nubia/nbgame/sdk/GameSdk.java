/* Stand-in for the Nubia game SDK (outside code that can't be had here). Code 0 = done. Login signs in a user made from
   the app id given to initSdk; pay answers unpaid (-1) unless a test set standin.ChannelBilling paid. */
package cn.nubia.nbgame.sdk;

import android.app.Activity;
import android.os.Bundle;

import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import java.util.HashMap;

import standin.ChannelBilling;

public class GameSdk {
    private static int appId;
    private static String loginUid;

    public static void initSdk(Activity activity, AppInfo appInfo, CallbackListener<Bundle> listener) {
        appId = appInfo.getAppId();
        listener.callback(appId == 0 ? 1 : 0, new Bundle());
    }

    public static void openLoginActivity(Activity activity, CallbackListener<Bundle> listener) {
        if (appId == 0) {
            listener.callback(1, new Bundle());
            return;
        }
        loginUid = "nb" + appId;
        listener.callback(0, new Bundle());
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getSessionId() {
        return loginUid == null ? null : "session_" + loginUid;
    }

    public static String getLoginGameId() {
        return loginUid == null ? null : "game_" + loginUid;
    }

    public static String getNickName() {
        return loginUid == null ? null : "nubia " + loginUid;
    }

    public static void doPay(Activity activity, HashMap<String, String> request, CallbackListener listener) {
        boolean paid = loginUid != null && loginUid.equals(request.get("uid")) && ChannelBilling.isPaid();
        listener.callback(paid ? 0 : -1, request.get("cp_order_id"));
    }
}
