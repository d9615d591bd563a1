/* Stand-in for the Kaopu (靠谱) super SDK (com.kaopu.supersdk.api), which can't be had here.
   auth and exit report done; login signs in an account made from the game name auth was given; pay answers
   cancelled (unpaid) unless a test set paid; logout signs out and tells the registered logout callback. */
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KPSuperSDK {

    private static boolean paid;
    private static String gameName;
    private static UserInfo user;
    private static KPLogoutCallBack logoutCallBack;

    public static void setPaid(boolean paid) {
        KPSuperSDK.paid = paid;
    }

    public static void onProxyAttachBaseContext(Context context) {
    }

    public static void onProxyCreate() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void auth(Activity activity, HashMap<String, String> params, KPAuthCallBack callBack) {
        gameName = params.get("gameName");
        callBack.onAuthSuccess();
    }

    public static String getGameName() {
        return gameName;
    }

    public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, KPLoginCallBack callBack, String extra) {
        String id = "kp" + (String.valueOf(gameName).hashCode() & 0xffff);
        user = new UserInfo(id, "player" + id);
        callBack.onLoginSuccess(user);
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static void logoutAccount() {
        user = null;
        if (logoutCallBack != null) {
            logoutCallBack.onLogout(true);
        }
    }

    public static void pay(Activity activity, PayParams params, String extra, KPPayCallBack callBack) {
        if (paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayCancel();
        }
    }

    public static void setUserGameRole(Activity activity, String roleLevel, String serverName, String roleName, int serverId) {
    }

    public static void upLoadUserGameData(Activity activity, UpLoadData data, int type) {
    }

    public static void exitGame(KPExitCallBack callBack) {
        callBack.exitSuccess();
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
