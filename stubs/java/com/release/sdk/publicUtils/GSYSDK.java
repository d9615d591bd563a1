/* Stand-in for the GSY channel SDK (com.release.sdk), which cannot be had here: only what SdkCore (impl/mogoo) calls. */
package com.release.sdk.publicUtils;

import android.app.Activity;

import com.release.sdk.listener.GSYAlipayResultListener;
import com.release.sdk.listener.GSYLoginOutListener;
import com.release.sdk.listener.GSYOrderNoListener;
import com.release.sdk.listener.GsyLoginListener;

import standin.ChannelSessions;

/** Login answers a token the GSY account server (standin.ChannelSessions, "gsy") issued for an account made from the app that asked; a payment gets the SDK order number, then fails (unpaid) unless a test set it paid. */
public class GSYSDK {
    private static final GSYSDK SDK = new GSYSDK();
    private static boolean paid;
    private GsyLoginListener loginListener;
    private GSYLoginOutListener loginOutListener;
    private GSYOrderNoListener orderNoListener;
    private GSYAlipayResultListener alipayResultListener;

    public static GSYSDK getInstance() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSDK(Activity activity, String appId, String appKey, String channel) {
    }

    public void setOnLoginListener(GsyLoginListener listener) {
        loginListener = listener;
    }

    public void setOnLoginOutListener(GSYLoginOutListener listener) {
        loginOutListener = listener;
    }

    public void setOnGetOrderNoListener(GSYOrderNoListener listener) {
        orderNoListener = listener;
    }

    public void setOnAlipayResultListener(GSYAlipayResultListener listener) {
        alipayResultListener = listener;
    }

    public void showLogin(Activity activity) {
        loginListener.loginSuccess(ChannelSessions.issue("gsy", "gsy" + (activity.getPackageName().hashCode() & 0xffff)));
    }

    public void loginOut(Activity activity) {
        loginOutListener.loginOutSuccess("logout");
    }

    public void proxyPay(Activity activity, double money, String productName, String payName, String serverId, String orderId) {
        orderNoListener.getOrderNo("gsy-" + orderId, 1);
        alipayResultListener.getResult(orderId, paid);
    }

    public void showFloatForce(Activity activity) {
    }

    public void closeFloatForce(Activity activity) {
    }

    public void closeFloat() {
    }
}
