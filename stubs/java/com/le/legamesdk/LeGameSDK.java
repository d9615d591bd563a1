/* Stand-in for the LeTV game SDK (outside code that can't be had here). Init reports "success"; login signs in a
   user made from the app's package; pay answers unpaid ("FAILED") unless a test set standin.ChannelBilling paid
   ("SUCCESS"); the exit screen answers "leave the game". */
package com.le.legamesdk;

import android.app.Activity;

import com.letv.lepaysdk.smart.LePayInfo;

import java.util.HashMap;

import standin.ChannelBilling;

public class LeGameSDK {
    private String userId;

    public interface InitCallback {
        void onSdkInitResult(String status, String message);

        void onExitApplication();
    }

    public interface LoginCallback {
        void onLoginResult(HashMap<String, Object> result);

        void onLoginQuit();
    }

    public interface PayCallback {
        void onPayResult(String status, String message);
    }

    public interface ExitCallback {
        void onSdkExitConfirmed();

        void onSdkExitCanceled();
    }

    public static LeGameSDK init(Activity activity, InitCallback callback) {
        callback.onSdkInitResult("success", "");
        return new LeGameSDK();
    }

    public void login(Activity activity, LoginCallback callback, boolean auto) {
        userId = "le_" + activity.getPackageName();
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("letv_uid", userId);
        result.put("nickname", "letv " + userId);
        result.put("access_token", "token_" + userId);
        callback.onLoginResult(result);
    }

    public void pay(Activity activity, LePayInfo payInfo, PayCallback callback) {
        boolean paid = userId != null && userId.equals(payInfo.getLetv_user_id()) && ChannelBilling.isPaid();
        callback.onPayResult(paid ? "SUCCESS" : "FAILED", payInfo.getCooperator_order_no());
    }

    public void resume(Activity activity) {
    }

    public void pause(Activity activity) {
    }

    public void exit(Activity activity, ExitCallback callback) {
        callback.onSdkExitConfirmed();
    }
}
