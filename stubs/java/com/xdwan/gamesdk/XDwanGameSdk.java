/* Stand-in for the Xdwan (youle) channel SDK, which cannot be had here: only what XdwanAdapter and its callbacks call. */
package com.xdwan.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.bean.PaymentInfo;
import com.xdwan.gamesdk.bean.SerInfo;
import com.xdwan.gamesdk.init.CheckPayCallBackListener;
import com.xdwan.gamesdk.init.ChooseSerCallBackListener;
import com.xdwan.gamesdk.init.InitCallBackListener;
import com.xdwan.gamesdk.init.LoginCallBackListener;
import com.xdwan.gamesdk.init.PayCallBackListener;

/**
 * Init answers 1 (done); login signs in a user made from the app; a payment is submitted (12) and its check
 * answers 15 (unpaid) unless a test set it paid (13).
 */
public class XDwanGameSdk {
    private static final XDwanGameSdk SDK = new XDwanGameSdk();
    private static boolean paid;
    private int orders;

    public static XDwanGameSdk getInstance(Context context) {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSdk(Activity activity, byte orientation, InitCallBackListener listener) {
        listener.callback(1, "init ok");
    }

    public void showLogin(Activity activity, LoginCallBackListener listener) {
        String userId = "xd" + (activity.getPackageName().hashCode() & 0xffff);
        listener.callback(1, userId, "player-" + userId);
    }

    public void showPay(Activity activity, PaymentInfo payment, PayCallBackListener listener) {
        listener.callback(12, new OrderInfo("xd-order-" + (++orders), payment.getAmount()));
    }

    public void checkPaySuccess(Activity activity, String orderId, CheckPayCallBackListener listener) {
        listener.callback(paid ? 13 : 15);
    }

    public void passSerInfo(SerInfo serInfo, ChooseSerCallBackListener listener) {
        listener.callback(0);
    }
}
