/* Stand-in for the YL (游龙) super SDK (com.ylwl.supersdk.api), which can't be had here.
   auth and exit report done; login signs in an account made from the app's package name, with a token;
   pay answers cancelled (unpaid) unless a test set paid; logout signs out and tells the registered logout callback. */
package com.ylwl.supersdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.PayParams;
import com.ylwl.supersdk.model.params.UserInfo;

import java.util.HashMap;

public class YLSuperSDK {

    private static boolean paid;
    private static UserInfo user;
    private static YLLogoutCallBack logoutCallBack;

    public static void setPaid(boolean paid) {
        YLSuperSDK.paid = paid;
    }

    public static void appAttachBaseContext(Context context) {
    }

    public static void appOnCreate(Application application) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void auth(Activity activity, HashMap<String, String> params, YLAuthCallBack callBack) {
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, YLLoginCallBack callBack) {
        String name = "yl" + (activity.getPackageName().hashCode() & 0xffff);
        user = new UserInfo(name, "token-" + name);
        callBack.onLoginSuccess(user);
    }

    public static void logoutAccount() {
        user = null;
        if (logoutCallBack != null) {
            logoutCallBack.onLogout();
        }
    }

    public static void pay(Activity activity, PayParams params, YLPayCallBack callBack) {
        if (user != null && paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayCancel();
        }
    }

    public static void setUserGameRole(Activity activity, String roleName, String serverName, String nickName, String roleId, int roleLevel) {
    }

    public static void exit(Activity activity, YLExitCallBack callBack) {
        callBack.onExit();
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

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
