/* Stand-in for the AppChina (Yingyonghui) account SDK (outside code that can't be had here). The splash ends at once;
   login signs in an account made from the app's package, handing over the activity its login screen ran in. */
package com.appchina.usersdk;

import android.app.Activity;
import android.content.Context;

import com.appchina.model.LoginErrorMsg;

public class AccountManager {
    private static boolean initialised;
    private static Account account;

    public static void initSetting(Activity activity) {
        initialised = true;
    }

    public static void openYYHSplash(Activity activity, int orientation, int millis, SplashListener listener) {
        listener.onAnimOver();
    }

    public static void openYYHLoginActivity(Activity activity, int orientation, CallBackListener listener, boolean auto) {
        if (!initialised) {
            LoginErrorMsg error = new LoginErrorMsg();
            error.status = 201;
            listener.onLoginError(activity, error);
            return;
        }
        account = new Account();
        account.userId = Math.abs(activity.getPackageName().hashCode());
        account.openName = "yyh_" + account.userId;
        listener.onLoginSuccess(activity, account);
    }

    public static boolean isLogin(Context context) {
        return account != null;
    }
}
