/* Stand-in for the CC pay channel SDK (com.lion.ccpay.sdk), which cannot be had here: only what CcPayAdapter calls. */
package com.lion.ccpay.sdk;

import android.app.Activity;

/** Login signs in a user made from the app that initialised the SDK; pay answers 201 (unpaid) unless a test set it paid (200). */
public class CCPaySdk {
    private static final CCPaySdk SDK = new CCPaySdk();
    private static boolean paid;
    private String userName;
    private OnLoginOutAction loginOutAction;

    public static CCPaySdk getInstance() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity) {
        userName = "cc" + (activity.getPackageName().hashCode() & 0xffff);
    }

    public void setOnLoginOutAction(OnLoginOutAction action) {
        loginOutAction = action;
    }

    public void setOnAccountPwdChangeListener(OnAccountPwdChangeListener listener) {
    }

    public void login(OnLoginCallBack callBack) {
        login(true, callBack);
    }

    public void login(boolean auto, OnLoginCallBack callBack) {
        callBack.onLoginSuccess(userName, "", "token-" + userName);
    }

    public void pay(String productId, String orderId, OnPayListener listener) {
        listener.onPayResult(paid ? 200 : 201, userName, orderId);
    }

    public void onOffline() {
        loginOutAction.onLoginOut();
    }

    public void onLogOutApp() {
    }
}
