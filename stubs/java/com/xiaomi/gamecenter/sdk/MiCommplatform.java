/* Stand-in for the Xiaomi game-centre SDK's entry class, which can't be had here. Only the calls XiaomiSdk makes.
   Login signs in a user made from the app id given to Init; pay answers unpaid (-18003) unless a test calls
   setPaid(true); there is no entrance page here. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class MiCommplatform {

    private static MiCommplatform instance;
    private static boolean paid;
    private final MiAppInfo appInfo;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void Init(Activity activity, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public boolean canOpenEntrancePage() {
        return false;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo(Math.abs((long) ("mi" + appInfo.getAppId()).hashCode())));
    }

    public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle extras,
                               OnPayProcessListener listener) {
        listener.finishPayProcess(paid ? 0 : -18003);
    }
}
