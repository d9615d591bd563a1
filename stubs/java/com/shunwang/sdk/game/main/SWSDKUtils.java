/* Stand-in for the Shunwang (顺网) SDK (com.shunwang.sdk.game.main), which can't be had here. Login signs in a member
   made from the site id it was given and hands the game a login ticket (onTicketBack); the game has the ticket
   checked by Shunwang's server (standin.ShunwangServer, which knows the site's key) and sets the session it got, after which the login
   succeeds (a session the server never gave fails). Logout tells the listener; pay fails (unpaid) unless a test
   set paid. */
package com.shunwang.sdk.game.main;

import android.app.Activity;

import com.shunwang.sdk.game.entity.PayData;
import com.shunwang.sdk.game.listener.OnLoginResponseListener;
import com.shunwang.sdk.game.listener.OnPayResponseListener;
import com.shunwang.sdk.game.listener.OnSplashListener;
import com.shunwang.sdk.game.login.UserInfo;

import standin.ChannelSessions;

public class SWSDKUtils {

    private static final SWSDKUtils instance = new SWSDKUtils();
    private static boolean paid;

    private OnLoginResponseListener listener;
    private String memberId;
    private boolean signedIn;

    public static SWSDKUtils getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        SWSDKUtils.paid = paid;
    }

    public void startSplash(Activity activity, OnSplashListener listener) {
    }

    public void login(Activity activity, String siteId, String gameId, String appKey, String rsaKey, OnLoginResponseListener listener) {
        this.listener = listener;
        memberId = "sw" + (String.valueOf(siteId).hashCode() & 0xffff);
        listener.onTicketBack(new UserInfo(memberId, ChannelSessions.issue("shunwang", memberId)));
    }

    public void setSession(Activity activity, String accessToken, String refreshToken, String guid) {
        signedIn = memberId != null && memberId.equals(ChannelSessions.account("shunwang-access", accessToken));
        if (signedIn) {
            listener.onLoginSucceed(guid, memberId);
        } else {
            listener.onLoginFailed();
        }
    }

    public void logout(Activity activity) {
        signedIn = false;
        if (listener != null) {
            listener.onLogOutSucceed();
        }
    }

    public void pay(Activity activity, PayData data, OnPayResponseListener listener) {
        if (signedIn && paid) {
            listener.onPaySucceed();
        } else {
            listener.onPayFailed(-1);
        }
    }

    public void showFloatingView(Activity activity) {
    }

    public void hideFloatingView(Activity activity) {
    }
}
