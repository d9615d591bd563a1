/* Stand-in for Tencent YSDK, which cannot be had here: only what YsdkChannel and its helpers call. */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Login with QQ or WeChat signs in a user made from the chosen platform and the app (flag 0, ret 0);
 * recharge answers unpaid (ret -1, flag 4001, the user cancelled) unless a test set it paid.
 */
public class YSDKApi {
    private static boolean paid;
    private static UserListener userListener;
    private static Activity activity;
    private static ePlatform platform;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onCreate(Activity created) {
        activity = created;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void login(ePlatform chosen) {
        platform = chosen;
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        userListener.OnLoginNotify(ret);
    }

    /** Fills ret with the signed-in user; flag 1001 when nobody is signed in. */
    public static int getLoginRecord(UserLoginRet ret) {
        if (platform == null) {
            ret.flag = 1001;
            return ret.flag;
        }
        ret.platform = platform == ePlatform.QQ ? 1 : 2;
        ret.open_id = platform.name().toLowerCase() + (activity.getPackageName().hashCode() & 0xffff);
        ret.pf = "pf-" + ret.open_id;
        ret.pf_key = "pfkey-" + ret.open_id;
        ret.accessToken = "access-" + ret.open_id;
        ret.payToken = platform == ePlatform.QQ ? "pay-" + ret.open_id : "";
        return 0;
    }

    public static void queryUserInfo(ePlatform chosen) {
    }

    public static void logout() {
        platform = null;
    }

    public static void recharge(String zoneId, String saveNum, boolean isCanChange, byte[] appResData, String metaData, PayListener listener) {
        PayRet ret = new PayRet();
        ret.platform = platform == ePlatform.QQ ? 1 : 2;
        if (paid) {
            ret.realSaveNum = Integer.parseInt(saveNum);
            ret.extendInfo = metaData;
        } else {
            ret.ret = -1;
            ret.flag = 4001;
        }
        listener.OnPayNotify(ret);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
