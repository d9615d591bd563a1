/* Stand-in for the Umipay channel SDK's manager (outside code that can't be had here). Codes as the adapter's
   listeners read them: init 0; login 0 with a user made from the app id given at init; logout 0; payment 2 paid,
   1 unpaid (unpaid unless a test has called setPaid(true)); exit dialog 4 = the player left. */
package net.ouwan.umipay.android.api;

import android.app.Activity;

public class UmipaySDKManager {
    private static boolean paid;
    private static String appId;
    private static AccountCallbackListener accountListener;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSDK(Activity activity, GameParamInfo info, InitCallbackListener initListener,
            AccountCallbackListener listener) {
        appId = info.appId;
        accountListener = listener;
        initListener.onSdkInitFinished(0, "init ok");
    }

    public static void showLoginView(Activity activity) {
        accountListener.onLogin(0, new GameUserInfo("umi" + appId, String.valueOf(System.currentTimeMillis() / 1000)));
    }

    public static void logoutAccount(Activity activity, String reason) {
        accountListener.onLogout(0, reason);
    }

    public static void showPayView(Activity activity, UmipaymentInfo info, PayCallbackListener listener) {
        listener.onPay(paid ? 2 : 1);
    }

    public static void setGameRolerInfo(Activity activity, int type, GameRolerInfo info) {
    }

    public static void exitSDK(Activity activity, ExitDialogCallbackListener listener) {
        listener.onExit(4);
    }
}
