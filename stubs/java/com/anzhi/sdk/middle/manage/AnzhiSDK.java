/* Stand-in for the Anzhi (安智) channel SDK (com.anzhi.sdk.middle.manage), which can't be had here.
   Answers through GameCallBack with the codes the game reads: 3 init done, 0 login (JSON code/uid/sid/nickName),
   2 pay (payStatus 1 paid, 2 not: unpaid unless a test set paid), 4 exit done. The account is made from the app key. */
package com.anzhi.sdk.middle.manage;

import android.app.Activity;
import android.content.Intent;

import standin.VendorJson;

public class AnzhiSDK {

    private static final AnzhiSDK instance = new AnzhiSDK();
    private static boolean paid;

    private GameCallBack callBack;
    private String appKey;
    private String uid;

    public static AnzhiSDK getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        AnzhiSDK.paid = paid;
    }

    public void init(Activity activity, String appKey, String secret, GameCallBack callBack) {
        this.appKey = appKey;
        this.callBack = callBack;
        callBack.callBack(3, "{}");
    }

    public void login(Activity activity) {
        uid = "az" + (appKey.hashCode() & 0xffff);
        callBack.callBack(0, VendorJson.of("code", 200, "uid", uid, "sid", "sid-" + uid, "nickName", "player" + uid));
    }

    public void logout() {
        uid = null;
    }

    public void pay(String encryptedOrder, String sign) {
        callBack.callBack(2, VendorJson.of("payStatus", uid != null && paid ? 1 : 2));
    }

    public void exitGame(Activity activity) {
        callBack.callBack(4, "{}");
    }

    public void addPop(Activity activity) {
    }

    public void setPopVisible(Activity activity, boolean visible) {
    }

    public void subGameInfo(String roleJson) {
    }

    public void onNewIntentInvoked(Intent intent) {
    }

    public void onStartInvoked() {
    }

    public void onResumeInvoked() {
    }

    public void onPauseInvoked() {
    }

    public void onStopInvoked() {
    }

    public void onDestoryInvoked() {
    }
}
