/* Stand-in for the 4399 channel SDK's OperateCenter, which can't be had here. Only the calls OperateSdkImpl and
   its helpers make. Init and quitting report done; login and switching sign in a user made from the game key of
   the config; recharge answers unpaid unless a test calls setPaid(true). */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

public class OperateCenter {

    private static final OperateCenter INSTANCE = new OperateCenter();
    private static boolean paid;
    private OperateCenterConfig config;
    private User user;

    public interface OnInitGloabListener {
        void onInitFinished(boolean success, User user);

        void onUserAccountLogout(boolean fromUser, int code);

        void onSwitchUserAccountFinished(User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int code, User user);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean confirmed);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int code, String message);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public static String getResultMsg(int code) {
        return code == 0 ? "success" : "failed (" + code + ")";
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Context context, OnInitGloabListener listener) {
        user = null;
        listener.onInitFinished(true, null);
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        user = new User("u" + config.gameKey, "nick" + config.gameKey);
        listener.onLoginFinished(true, 0, user);
    }

    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        login(activity, listener);
    }

    public boolean isLogin() {
        return user != null;
    }

    public void logout() {
        user = null;
    }

    public void recharge(Activity activity, int yuan, String orderId, String productName,
                         OnRechargeFinishedListener listener) {
        listener.onRechargeFinished(paid, paid ? 0 : 1, paid ? "paid" : "unpaid");
    }

    public void setServer(String serverId) {
    }

    public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
        listener.onQuitGame(true);
    }

    public void destroy() {
        user = null;
    }
}
