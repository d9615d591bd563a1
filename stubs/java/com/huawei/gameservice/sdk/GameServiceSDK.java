/* Stand-in for the Huawei game service SDK, which cannot be had here: only what HuaweiSdkAdapter and its helpers call. */
package com.huawei.gameservice.sdk;

import android.app.Activity;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Init answers 0. Login answers the player (made from the app id given to init), then asks the game to sign
 * app id + cp id + time and answers that signature for the game to verify. Pay answers unpaid ("30000") unless a test set it paid ("0").
 */
public class GameServiceSDK {
    private static boolean paid;
    private static String appId;
    private static String cpId;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String appId, String cpId, String provider, GameEventHandler handler) {
        GameServiceSDK.appId = appId;
        GameServiceSDK.cpId = cpId;
        handler.onResult(new Result());
    }

    public static void login(Activity activity, GameEventHandler handler, int authType) {
        UserResult player = new UserResult();
        player.playerId = "hw" + appId;
        player.displayName = "player-" + player.playerId;
        player.isAuth = 0;
        handler.onResult(player);
        UserResult auth = new UserResult();
        auth.playerId = player.playerId;
        auth.ts = String.valueOf(System.currentTimeMillis());
        auth.gameAuthSign = handler.getGameSign(appId, cpId, auth.ts);
        auth.isAuth = 1;
        handler.onResult(auth);
    }

    public static void checkUpdate(Activity activity, GameEventHandler handler) {
        handler.onResult(new Result());
    }

    public static void startPay(Activity activity, Map<String, Object> params, GameEventHandler handler) {
        PayResult result = new PayResult();
        result.getResultMap().put("returnCode", paid ? "0" : "30000");
        handler.onResult(result);
    }

    public static void addPlayerInfo(Activity activity, HashMap<String, String> info, GameEventHandler handler) {
        handler.onResult(new Result());
    }

    public static void showFloatWindow(Activity activity) {
    }

    public static void hideFloatWindow(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }
}
