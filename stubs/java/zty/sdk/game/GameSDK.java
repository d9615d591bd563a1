/* Stand-in for the Muzhi channel SDK (zty.sdk), which cannot be had here: only what MuzhiChannelSdk calls. */
package zty.sdk.game;

import android.app.Activity;

import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;
import zty.sdk.listener.GameSDKPaymentListener;

/** Login signs in a user made from the app that initialised the SDK; payment is cancelled (unpaid) unless a test set it paid; the exit screen answers "exit". */
public class GameSDK {
    private static GameSDKLoginListener loginListener;
    private static String packageName;
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSDK(Activity activity, GameSDKLoginListener listener, boolean landscape) {
        loginListener = listener;
        packageName = activity.getPackageName();
    }

    public static void Login() {
        int userId = packageName.hashCode() & 0xffff;
        loginListener.onLoginSucess("mz" + userId, userId, "token-" + userId);
    }

    public static void startPay(Activity activity, String serverId, int roleLevel, String serverName, String roleName,
            String orderId, int amount, int payType, String des, GameSDKPaymentListener listener) {
        if (paid) {
            listener.onPayFinished(1);
        } else {
            listener.onPayCancelled();
        }
    }

    public static void afdfOut(Activity activity, ExitListener exitListener, ExitQuitListener quitListener, Object extra) {
        exitListener.onExit(null);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
