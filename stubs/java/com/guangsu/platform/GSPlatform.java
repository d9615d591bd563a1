/* Stand-in for the Guangsu SDK (outside code that can't be had here). Status 1 = done, 0 = failed.
   Login signs in a user made from the app id given to init; pay answers unpaid unless a test set
   standin.ChannelBilling paid. */
package com.guangsu.platform;

import android.app.Activity;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.listener.OnLogoutListener;
import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import standin.ChannelBilling;

public class GSPlatform {
    private static GSPlatform instance;
    private final String appId;
    private GSUserInfo user;

    private GSPlatform(String appId) {
        this.appId = appId;
    }

    public static void init(Activity activity, GSAppInfo appInfo) {
        instance = new GSPlatform(appInfo.getAppId());
    }

    public static GSPlatform getInstance() {
        return instance;
    }

    public void login(Activity activity, OnLoginListener listener) {
        user = new GSUserInfo("gs" + appId, "guangsu_" + appId);
        listener.loginCallback(1, user);
    }

    public void logout(Activity activity, OnLogoutListener listener) {
        user = null;
        listener.logoutCallback(1);
    }

    public void placeOrder(Activity activity, GSOrderInfo order, OnOrderListener listener) {
        listener.orderCallback(user != null && ChannelBilling.isPaid() ? 1 : 0, order);
    }
}
