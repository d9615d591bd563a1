/* Stand-in for the 49You channel SDK's entry point (outside code that can't be had here). Init reports success;
   login signs in a user made from the app id it was given; a payment is answered unpaid (onSuccess(null)), or paid
   (onSuccess with the payment) once a test has called setPaid(true). The types of the role data it is given are kept
   in extDataTypes. */
package com.sijiu7.common;

import android.app.Activity;
import android.content.Intent;

import com.sijiu7.pay.SjyxPaymentInfo;
import com.sijiu7.user.LoginInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sjyx {
    public static final List<String> extDataTypes = Collections.synchronizedList(new ArrayList<String>());
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onCreate(Activity activity) {
    }

    public static void startWelcomanie(Activity activity) {
    }

    public static void applicationInit(Activity activity) {
    }

    public static void initInterface(Activity activity, int appId, String appKey, String agent, boolean landscape,
            InitListener listener) {
        listener.Success("init ok");
    }

    public static void setUserListener(UserApiListenerInfo listener) {
    }

    public static void login(Activity activity, LoginInfo info, ApiListenerInfo listener) {
        String uid = "49you" + info.getAppid();
        listener.onSuccess(new LoginMessageInfo(uid, "user" + uid, String.valueOf(System.currentTimeMillis() / 1000)));
    }

    public static void payment(Activity activity, SjyxPaymentInfo info, ApiListenerInfo listener) {
        listener.onSuccess(paid ? info : null);
    }

    public static void setExtData(Activity activity, String agent, String type, String roleId, String roleName,
            String roleLevel, String serverId, String serverName, String money, String vipLevel, String party) {
        extDataTypes.add(type);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onstop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void exit(Activity activity) {
    }

    public static void applicationDestroy(Activity activity) {
    }
}
