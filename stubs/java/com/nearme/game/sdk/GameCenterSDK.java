/* Stand-in for the OPPO game centre SDK (com.nearme.game.sdk), which cannot be had here: only what OppoCommonSdk and its helpers call. */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/** Login signs in a user made from the app secret given to init; pay fails (unpaid) unless a test set it paid; the exit screen answers "exit". */
public class GameCenterSDK {
    private static final GameCenterSDK SDK = new GameCenterSDK();
    private static boolean paid;
    private String appSecret;
    private String ssoid;

    public static GameCenterSDK getInstance() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(String appSecret, Context context) {
        SDK.appSecret = appSecret;
    }

    public void doLogin(Context context, ApiCallback callback) {
        ssoid = "op" + (appSecret == null ? 0 : appSecret.hashCode() & 0xffff);
        callback.onSuccess("login ok");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (ssoid == null) {
            callback.onFailure("not signed in", -1);
        } else {
            callback.onSuccess("{\"token\":\"token-" + ssoid + "\",\"ssoid\":\"" + ssoid + "\"}");
        }
    }

    public void doGetUserInfo(String token, String ssoid, ApiCallback callback) {
        if (ssoid.equals(this.ssoid) && token.equals("token-" + ssoid)) {
            callback.onSuccess("{\"userName\":\"player-" + ssoid + "\"}");
        } else {
            callback.onFailure("bad token", -1);
        }
    }

    public void doPay(Context context, String orderId, String attach, int amount, String productName, ApiCallback callback) {
        if (paid) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("unpaid", -1);
        }
    }

    public void doReportUserGameInfoData(String roleId, String roleName, String roleLevel, String serverId, String serverName,
            ApiCallback callback) {
        callback.onSuccess("reported");
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
