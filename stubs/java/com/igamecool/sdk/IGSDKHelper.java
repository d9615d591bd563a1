/* Stand-in for the igamecool (zlzs) channel SDK, which cannot be had here: only what ZlzsSdk calls. */
package com.igamecool.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igamecool.sdk.callback.IGSDKLoginCallback;
import com.igamecool.sdk.callback.IGSDKPayCallback;

/** Login (and switching user) signs in a user made from the app that asked; pay answers unpaid (1) unless a test set it paid. */
public class IGSDKHelper {
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Context context, boolean landscape) {
    }

    public static void login(Activity activity, Intent intent, IGSDKLoginCallback callback) {
        String userId = "ig" + (activity.getPackageName().hashCode() & 0xffff);
        callback.onLoginInFinish("{\"result\":0,\"userId\":\"" + userId + "\",\"userName\":\"player-" + userId
                + "\",\"userToken\":\"token-" + userId + "\"}");
    }

    public static void switchUser(Activity activity, Intent intent, String token, IGSDKLoginCallback callback) {
        login(activity, intent, callback);
    }

    public static void logout(Activity activity, String token, IGSDKLoginCallback callback) {
        callback.onLoginOutFinish("{\"result\":0}");
    }

    public static void pay(Activity activity, Intent intent, String token, IGSDKPayCallback callback) {
        callback.onPayFinish(paid ? 0 : 1, paid ? "paid" : "unpaid");
    }
}
