/* Stand-in for the Fenhong (Doudou) game SDK (outside code that can't be had here). Code 0 = done. Login signs in a
   user made from the merchant id given to initialize; pay answers unpaid (-1) unless a test set
   standin.ChannelBilling paid. */
package com.fh.gameplus;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.ChannelBilling;

public class FHSDK {
    private static final FHSDK INSTANCE = new FHSDK();
    private String merchant;
    private String userId;

    public interface Callback {
        void callback(int code, String message, Map<String, String> data);
    }

    public static FHSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String merchantId, Callback callback) {
        merchant = merchantId;
        callback.callback(0, "init ok", new HashMap<String, String>());
    }

    public void login(Activity activity, boolean portrait, Callback callback) {
        userId = "fh" + merchant;
        Map<String, String> data = new HashMap<String, String>();
        data.put("userid", userId);
        data.put("ticket", "ticket_" + userId);
        callback.callback(0, "login ok", data);
    }

    public void logout(Activity activity, Callback callback) {
        userId = null;
        callback.callback(0, "logout ok", new HashMap<String, String>());
    }

    public void pay(Activity activity, String orderId, String serverId, String productId, String appId, Callback callback) {
        boolean paid = userId != null && ChannelBilling.isPaid();
        callback.callback(paid ? 0 : -1, paid ? "paid" : "unpaid", new HashMap<String, String>());
    }

    public void destroy(Activity activity) {
    }
}
