/* Stand-in for the AnFeng (安锋) pay SDK (com.anfeng.pay), which can't be had here; its class and method names are
   the stand-in's own (AnFengSdkAdapter, written from its helpers, is its only user). Login signs in an account made
   from the app id init was given and answers uid/uuid/token; pay is cancelled (unpaid) unless a test set paid;
   logout (the exit) reports done. */
package com.anfeng.pay;

import android.app.Activity;

import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutCallback;
import com.anfeng.pay.inter.PayCallback;

import standin.ChannelSessions;

public class PaySdk {

    private static final PaySdk instance = new PaySdk();
    private static boolean paid;

    private String appId;
    private String uid;

    public static PaySdk getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        PaySdk.paid = paid;
    }

    public void init(Activity activity, String appId) {
        this.appId = appId;
    }

    public void login(Activity activity, LoginCallback callback) {
        uid = "af" + (String.valueOf(appId).hashCode() & 0xffff);
        callback.onLoginSuccess(uid, "u" + uid, ChannelSessions.issue("anfan", uid));
    }

    public void pay(Activity activity, String orderId, double money, String productName, String extra, PayCallback callback) {
        if (uid != null && paid) {
            callback.onPaySuccess(orderId);
        } else {
            callback.onPayCancel();
        }
    }

    public void logout(Activity activity, LogoutCallback callback) {
        uid = null;
        callback.onLogout();
    }

    public void addFloatBall(Activity activity) {
    }

    public void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String serverId, String serverName) {
    }
}
