/* Stand-in for the 360 game-centre SDK (outside code that can't be had here). It answers the screens its callers
   open by function code: 257/258 login (a token in standin.ChannelSessions, channel "360", for the user "qh_" + the app's package), 1025 pay (unpaid unless a test set
   standin.ChannelBilling paid), 2050 exit ("leave the game"), 2052 the player's real-name state (adult).
   The stat events it is given are kept in events. */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.ChannelBilling;
import standin.ChannelSessions;

public class Matrix {
    public static final List<HashMap<String, Object>> events = Collections.synchronizedList(new ArrayList<HashMap<String, Object>>());
    private static String token;

    public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
        callBack.execute(activity, 2091, "init done");
    }

    public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
        invokeActivity(activity, intent, callback);
    }

    public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
        switch (intent.getIntExtra("function_code", 0)) {
            case 257:
            case 258:
                token = ChannelSessions.issue("360", "qh_" + activity.getPackageName());
                callback.onFinished("{\"errno\":0,\"data\":{\"access_token\":\"" + token + "\",\"expires_in\":3600}}");
                break;
            case 1025:
                boolean paid = token != null && token.equals(intent.getStringExtra("access_token")) && ChannelBilling.isPaid();
                callback.onFinished("{\"error_code\":" + (paid ? 0 : 1) + "}");
                break;
            case 2050:
                callback.onFinished("{\"which\":2,\"label\":\"exit\"}");
                break;
            case 2052:
                callback.onFinished("{\"error_code\":0,\"content\":{\"ret\":[{\"status\":2}]}}");
                break;
            default:
                callback.onFinished("");
        }
    }

    public static void statEventInfo(Context context, HashMap<String, Object> event) {
        events.add(event);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }
}
