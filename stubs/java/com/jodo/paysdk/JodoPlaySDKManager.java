/* Stand-in for the Jodo (卓动) pay SDK (com.jodo.paysdk), which can't be had here. init reports 0 (done); the login
   view signs in an account made from the app's package name and answers its uid and a session token, which the
   game's platform checks with ChannelSessions; the pay view answers 4 (unpaid) unless a test set paid, then 3. */
package com.jodo.paysdk;

import android.app.Activity;

import com.jodo.paysdk.interfaces.InitCallbackListener;
import com.jodo.paysdk.interfaces.LoginCallbackListener;
import com.jodo.paysdk.interfaces.OrderCallbackListener;
import com.jodo.paysdk.interfaces.RoleLoadedCallbackListener;
import com.jodo.paysdk.model.JodoPayInfo;

import standin.ChannelSessions;

public class JodoPlaySDKManager {

    private static boolean paid;
    private static String uid;

    public static void setPaid(boolean paid) {
        JodoPlaySDKManager.paid = paid;
    }

    public static void initSDK(Activity activity, InitCallbackListener listener) {
        listener.onSdkInitFinished(0, "ok");
    }

    public static boolean isLogin(Activity activity) {
        return uid != null;
    }

    public static void showLoginView(Activity activity, LoginCallbackListener listener) {
        uid = "jd" + (activity.getPackageName().hashCode() & 0xffff);
        listener.onLoginCallback(0, uid, ChannelSessions.issue("jodo", uid));
    }

    public static void showChangeAccountView(Activity activity, LoginCallbackListener listener) {
        showLoginView(activity, listener);
    }

    public static void showPayView(Activity activity, JodoPayInfo info, OrderCallbackListener listener) {
        listener.onOrderCallback(info.getCporderid(), paid ? 3 : 4, paid ? "paid" : "unpaid");
    }

    public static void onRoleLoaded(Activity activity, String serverId, String serverName, String roleName, int level,
                                    RoleLoadedCallbackListener listener) {
        listener.onRoleLoadedFinished(0, "ok");
    }
}
