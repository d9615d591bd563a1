/* Stand-in for the 3G (Jiubang game2324) channel SDK's manager, which can't be had here. Only the calls
   GameLoginManager and its helpers make. Init reports done; login signs in a user made from the app and cp ids
   given to Init; recharge answers unpaid (an empty result) unless a test calls setPaid(true). */
package com.jiubang.game2324;

import android.app.Activity;

public class Game2324Manager {

    private static final Game2324Manager INSTANCE = new Game2324Manager();
    private static boolean paid;
    private String user;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static Game2324Manager getInstance() {
        return INSTANCE;
    }

    public void Init(Activity activity, int appId, int cpId, InitCallBack callBack) {
        user = "g" + cpId + "_" + appId;
        callBack.callback(1);
    }

    public void Login(Activity activity, LoginCallBack callBack) {
        callBack.callback(1, user, "sid-" + user);
    }

    public void ClearUserInfo() {
    }

    public void Recharge(Activity activity, int amount, RechargeCallBack callBack, String orderId) {
        callBack.callback(paid ? orderId : "");
    }

    public void showFloatbar(LoginCallBack callBack) {
    }

    public void hideFloatbar() {
    }

    public void submitPlayerInfo(String roleId, String roleName, String roleLevel, String serverName) {
    }

    public void destroy() {
    }
}
