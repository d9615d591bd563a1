/* Stand-in for the Duwan (独玩) SDK (com.duwan.sdk), which can't be had here. Results through DWCallback:
   init 1 (done); login 5 with JSON account_id/token, the account made from the app's package name;
   pay 2 (unpaid) unless a test set paid, then 1. */
package com.duwan.sdk;

import android.app.Activity;

import com.duwan.sdk.callback.DWCallback;

import standin.VendorJson;

public class DWNetPlatform {

    private static final DWNetPlatform instance = new DWNetPlatform();
    private static boolean paid;

    private String accountId;

    public static DWNetPlatform getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        DWNetPlatform.paid = paid;
    }

    public void init(Activity activity, DWCallback callback) {
        callback.onResult(1, "init");
    }

    public void setDebug(boolean debug) {
    }

    public void login(Activity activity, DWCallback callback) {
        accountId = "dw" + (activity.getPackageName().hashCode() & 0xffff);
        callback.onResult(5, VendorJson.of("account_id", accountId, "token", "dwtoken-" + accountId));
    }

    public void logout() {
        accountId = null;
    }

    public void pay(Activity activity, Order order, DWCallback callback) {
        callback.onResult(accountId != null && paid ? 1 : 2, VendorJson.of("cp_order_id", order.cpOrderId));
    }
}
