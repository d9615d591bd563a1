/* Stand-in for the EWan super SDK's platform (outside code that can't be had here). Init reports success; login and
   switch of account sign in a user made from the app id given at init; a payment is answered unpaid (onFail), or
   paid (onComplete) once a test has called setPaid(true); leaving the game reports the player left. */
package cn.ewan.supersdk.open;

import android.app.Activity;

public class SuperPlatform {
    private static final SuperPlatform INSTANCE = new SuperPlatform();
    private static boolean paid;
    private String appId;
    private SuperLoginListener loginListener;
    private int logins;

    public static SuperPlatform getInstance() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, String appId, String signKey, SuperInitListener listener) {
        this.appId = appId;
        listener.onSuccess();
    }

    private SuperLogin user() {
        String openid = "ewan" + appId + "x" + (++logins);
        return new SuperLogin(openid, "user" + openid, "token-" + openid + "-" + System.currentTimeMillis());
    }

    public void login(Activity activity, SuperLoginListener listener) {
        loginListener = listener;
        listener.onLoginSuccess(user());
    }

    public void switchAccount(Activity activity) {
        loginListener.onSwitchAccountSuccess(user());
    }

    public void pay(Activity activity, int money, String orderId, String productName, String customInfo,
            SuperPayListener listener) {
        if (paid) {
            listener.onComplete();
        } else {
            listener.onFail("unpaid");
        }
    }

    public void logout(Activity activity, SuperLogoutListener listener) {
        listener.onGameExit();
    }

    public void exit(Activity activity) {
    }
}
