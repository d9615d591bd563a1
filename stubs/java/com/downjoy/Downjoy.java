/* Stand-in for the Downjoy (Dangle) SDK (outside code that can't be had here). Result codes as its callers read
   them: 2000 done, 2001 failed, 2002 cancelled. Login signs in a user made from the app id; pay answers unpaid
   unless a test set standin.ChannelBilling paid; the exit screen answers "leave the game". */
package com.downjoy;

import android.app.Activity;
import android.content.Context;

import standin.ChannelBilling;

public class Downjoy {
    private static Downjoy instance;
    private final String appId;
    private LogoutListener logoutListener;
    private LoginInfo user;

    private Downjoy(String appId) {
        this.appId = appId;
    }

    public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
            String appKey, InitListener listener) {
        instance = new Downjoy(appId);
        listener.onInitComplete();
        return instance;
    }

    public static Downjoy getInstance() {
        return instance;
    }

    public void setInitLocation(int location) {
    }

    public void showDownjoyIconAfterLogined(boolean show) {
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        user = new LoginInfo("dj" + appId, "dangle_" + appId, "token_" + appId);
        listener.callback(2000, user);
    }

    public void openPaymentDialog(Activity activity, int money, String productName, String body, String ext,
            String serverName, String roleName, CallbackListener<String> listener) {
        if (user == null) {
            listener.callback(2001, "not signed in");
        } else if (ChannelBilling.isPaid()) {
            listener.callback(2000, ext);
        } else {
            listener.callback(2002, ext);
        }
    }

    public void resume(Activity activity) {
    }

    public void pause() {
    }

    public void openExitDialog(Activity activity, CallbackListener<String> listener) {
        listener.callback(2000, "exit");
    }

    public void logout(Activity activity) {
        user = null;
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    public void destroy() {
    }
}
