/* Stand-in for the Yaowan platform SDK (outside code that can't be had here). Code 0 = done. Login and quick
   registration sign in a user whose id is made from the app id given to ywInital; pay answers unpaid (-1) unless a
   test set standin.ChannelBilling paid. */
package com.yw.platform;

import android.app.Activity;

import com.yw.platform.base.model.YWAppInfo;

import standin.ChannelBilling;

public class YWPlatform {
    public static final int LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG = 1;
    private static final YWPlatform INSTANCE = new YWPlatform();
    private String appId;
    private long uid;

    public static YWPlatform getInstance() {
        return INSTANCE;
    }

    public void ywInital(YWAppInfo appInfo, YWCallBackListener.OnInitCompleteListener listener) {
        appId = appInfo.getAppId();
        listener.onComplete(appId == null ? -101 : 0, "");
    }

    public void ywSetScreenOrientation(int orientation) {
    }

    public void ywLogin(Activity activity, YWCallBackListener.OnLoginProcessListener listener) {
        listener.finishLoginProcess(signIn() ? 0 : -1);
    }

    public void quickReg(Activity activity, YWCallBackListener.OnQuickRegProcessListener listener) {
        listener.finishRegProcess(signIn() ? 0 : -1);
    }

    public void ywSwitchAccount(Activity activity, YWCallBackListener.OnSwitchAccountListener listener) {
        listener.onSwitchAccount(signIn() ? 0 : -1);
    }

    public long ywGetUid() {
        return uid;
    }

    public boolean isLogined(Activity activity) {
        return uid != 0;
    }

    public void ywLogout(int mode, Activity activity) {
        uid = 0;
    }

    public void ywFloatMenuView(Activity activity) {
    }

    public void ywHideFloatMenuView(Activity activity) {
    }

    public void ywPayForCoin(Activity activity, int rate, String productName, String orderId, int yuan, String ext,
            String serverId, String a, String b, String c, YWCallBackListener.OnPayProcessListener listener) {
        listener.finishPayProcess(uid != 0 && ChannelBilling.isPaid() ? 0 : -1);
    }

    public void ywSubmitGameLog(Activity activity, String serverId, String serverName, String roleId, String roleName,
            String roleLevel, String note, YWCallBackListener.onSubmitGameLogListener listener) {
        listener.finishStepProcess(0, note);
    }

    private boolean signIn() {
        if (appId == null) {
            return false;
        }
        uid = 100000L + Math.abs(appId.hashCode() % 100000);
        return true;
    }
}
