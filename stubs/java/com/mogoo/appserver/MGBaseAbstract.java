/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.appserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.mogoo.bean.UserInfo;
import com.mogoo.common.PaymentTO;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.ExitGameListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.mg.Mogoo;

/** Init answers 200; login signs in a user made from the app id and saves it as the SDK does; payment is cancelled (unpaid) unless a test set it paid. */
public abstract class MGBaseAbstract {
    private static MGBaseAbstract instance;
    private static boolean paid;
    private String appId;
    private DialogListener loginListener;
    private ServiceListener logoutListener;

    public static MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Context context, String appId, String appKey) {
        if (instance == null) {
            instance = new Mogoo();
        }
        instance.appId = appId;
        return instance;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void mgInit(Activity activity, boolean landscape, MGCallbackListener listener) {
        listener.callback(200, "ok");
    }

    public void setMgLoginListener(DialogListener listener) {
        loginListener = listener;
    }

    public void setMgLogoutListener(ServiceListener listener) {
        logoutListener = listener;
    }

    public void setMgSwitchAccountListener(DialogListener listener) {
    }

    public void mgLogin(Activity activity) {
        String mid = "mg" + appId;
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("mg_prefix_mid", mid)
                .putString("mg_prefix_username", "player-" + mid).putString("mg_prefix_gameid", appId).commit();
        Bundle info = new Bundle();
        info.putString("mg_prefix_mid", mid);
        info.putString("mg_prefix_token", "token-" + mid);
        loginListener.onComplete(info);
    }

    public void mgLogout(Activity activity) {
        logoutListener.onComplete(new Bundle());
    }

    public void mgPayment(Activity activity, PaymentTO payment, PaymentListener listener) {
        if (paid) {
            listener.onComplete(new Bundle());
        } else {
            listener.onCannel();
        }
    }

    public void mgSendGameInfo(Activity activity, UserInfo userInfo) {
    }

    public void mgExitGame(Activity activity, ExitGameListener listener) {
        listener.onNoThdExit();
    }

    public void mgDestroy(Activity activity) {
    }
}
