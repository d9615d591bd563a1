/* Stand-in for the UUCun passport SDK (outside code that can't be had here): the passport screen signs in a user made
   from the app it runs in. */
package com.uucun.android.passport.openApi;

import android.app.Activity;
import android.app.Application;

public class SdkOpenApi {
    public static class UserInfo {
        public String uuptid;
        public String nickName;
        public String accessToken;
    }

    private static UserInfo user;

    public static void initSdk(Application application) {
    }

    public static void sdkStart() {
    }

    public static void openPassportSdk(Activity activity, SdkCallback callback) {
        user = new UserInfo();
        user.uuptid = "uu_" + activity.getPackageName();
        user.nickName = "nick" + user.uuptid;
        user.accessToken = "token-" + user.uuptid + "-" + System.currentTimeMillis();
        callback.onResult(true);
    }

    public static boolean isLogined() {
        return user != null;
    }

    public static UserInfo getUserInfo() {
        return user;
    }

    public static void showFloatButton(SdkCallback callback) {
    }

    public static void hideFloatButton(boolean remove) {
    }

    public static void restoreFloatState() {
    }
}
