/* Stand-in for the PPS channel SDK's platform (outside code that can't be had here). Login and change of account
   sign in a user made from the app id given at init (loginResult 1); a payment is answered unpaid (paymentResult 0),
   or paid (2) once a test has called setPaid(true). */
package com.pps.sdk.platform;

import android.app.Activity;

import com.pps.sdk.listener.PPSPlatformListener;
import com.pps.sdk.services.PPSUser;

public class PPSPlatform {
    private static final PPSPlatform INSTANCE = new PPSPlatform();
    private static boolean paid;
    private String appId;
    private boolean login;

    public static PPSPlatform getInstance() {
        return INSTANCE;
    }

    public static void initPPSPlatform(Activity activity, String appId) {
        INSTANCE.appId = appId;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void ppsLogin(Activity activity, PPSPlatformListener listener) {
        PPSUser user = new PPSUser();
        user.uid = "pps" + appId;
        user.name = "name" + user.uid;
        user.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        user.sign = user.uid + user.timestamp;
        login = true;
        listener.loginResult(1, user);
    }

    public void ppsChangeAccount(Activity activity, PPSPlatformListener listener) {
        login = false;
        listener.logout();
        ppsLogin(activity, listener);
    }

    public boolean isLogin() {
        return login;
    }

    public void initSlideBar(Activity activity) {
    }

    public void ppsPayment(Activity activity, String roleId, String serverId, String callbackInfo,
            PPSPlatformListener listener) {
        listener.paymentResult(paid ? 2 : 0);
    }
}
