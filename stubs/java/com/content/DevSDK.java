/* Stand-in for the DDLE SDK (com.content): login answers JSON appid/username/gameuserid made from the app's package;
   pay answers JSON status "unpaid" unless a test set paid. */
package com.content;

import com.plugin.interfaces.SDKListener;

import standin.VendorJson;

public class DevSDK {

    private static boolean paid;

    private final String appId;

    DevSDK(String appId) {
        this.appId = appId;
    }

    public static void setPaid(boolean paid) {
        DevSDK.paid = paid;
    }

    public void hdLogin(SDKListener<Object> loginListener, SDKListener<Object> logoutListener) {
        String id = "dd" + (appId.hashCode() & 0xffff);
        loginListener.onFinish(VendorJson.of("appid", appId, "username", "player" + id, "gameuserid", id));
    }

    public void hdPay(String orderId, String amount, int count, String desc, String ext, String notifyUrl,
                      String roleName, String serverId, SDKListener<Object> payListener) {
        payListener.onFinish(VendorJson.of("orderId", orderId, "status", paid ? "paid" : "unpaid"));
    }

    public void hdPersonalCenter(SDKListener<Object> listener) {
        listener.onFinish(VendorJson.of("appid", appId));
    }

    public void destory() {
    }
}
