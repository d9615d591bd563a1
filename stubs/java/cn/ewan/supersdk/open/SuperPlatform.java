/* Stand-in for the EWan super SDK's platform (outside code that can't be had here). Init reports success; login
   signs in a user made from the app id given at init, a switch of account another one; a payment is answered
   unpaid (onFail), or paid (onComplete) once a test has called setPaid(true); leaving the game reports the player left. */
package cn.ewan.supersdk.open;

import android.app.Activity;

public class SuperPlatform {
    private static final SuperPlatform INSTANCE = new SuperPlatform();
    private static boolean paid;
    private String appId;
    private SuperLoginListener loginListener;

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

    private SuperLogin user(String openid) {
        return new SuperLogin(openid, "user" + openid, "token-" + openid + "-" + System.currentTimeMillis());
    }

    public void login(Activity activity, SuperLoginListener listener) {
        loginListener = listener;
        listener.onLoginSuccess(user("ewan" + appId));
    }

    public void switchAccount(Activity activity) {
        loginListener.onSwitchAccountSuccess(user("ewan" + appId + "b"));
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
