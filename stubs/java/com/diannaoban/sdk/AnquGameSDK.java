/* Stand-in for the AnQu channel SDK's entry point (outside code that can't be had here). Codes as the adapter's
   callbacks read them: init 1; login 2 with a user made from the app it runs in; logout 4; payment -1 unpaid, or
   2 paid once a test has called setPaid(true); exit 5. */
package com.diannaoban.sdk;

import android.app.Activity;

import com.diannaoban.sdk.bean.PayArgs;
import com.diannaoban.sdk.iface.AnquCallbackListener;
import com.diannaoban.sdk.iface.AnquCallbackListenerNullException;

import org.json.JSONObject;

public class AnquGameSDK {
    private static final AnquGameSDK INSTANCE = new AnquGameSDK();
    private static boolean paid;
    private String userId;
    private String sid;

    public static AnquGameSDK defaultSDK() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSDK(Activity activity, AnquCallbackListener<String> listener) throws AnquCallbackListenerNullException {
        listener.callback(1, "init ok");
    }

    public void setIsdebugmode(boolean debug) {
    }

    public void setLogoutCallbackListener(AnquCallbackListener<String> listener) {
    }

    public void login(Activity activity, AnquCallbackListener<String> listener) throws AnquCallbackListenerNullException {
        userId = "aq_" + activity.getPackageName();
        sid = "sid" + userId + "-" + System.currentTimeMillis();
        listener.callback(2, "login ok");
    }

    public String getUserid(Activity activity) {
        return userId;
    }

    public String getSid(Activity activity) {
        return sid;
    }

    public void logout(Activity activity, AnquCallbackListener<String> listener) throws AnquCallbackListenerNullException {
        userId = null;
        sid = null;
        listener.callback(4, "logout ok");
    }

    public void pay(Activity activity, PayArgs args, AnquCallbackListener<PayArgs> listener)
            throws AnquCallbackListenerNullException {
        listener.callback(paid ? 2 : -1, args);
    }

    public void submitExtendData(Activity activity, String type, JSONObject data) {
    }

    public void exitSDK(Activity activity, AnquCallbackListener<String> listener) {
        listener.callback(5, "exit");
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
