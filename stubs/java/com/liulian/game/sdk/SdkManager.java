/* Stand-in for the LiuLian channel SDK's manager (outside code that can't be had here). It answers with the SDK's
   status codes the adapter reads: init 101; login 210 with a session id the LiuLian account server
   (standin.ChannelSessions, "ll") issued for an account made from the app id it was given; payment 223 paid,
   221 unpaid (unpaid unless a test has called setPaid(true)); exit 241. */
package com.liulian.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.cd.ll.game.sdk.SDKCallbackListenerNullException;
import com.liulian.game.sdk.data.bean.GameRoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import standin.ChannelSessions;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private static boolean paid;
    private String appid;

    public static SdkManager defaultSDK() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static String getChannel() {
        return "ll";
    }

    public void applicationOnCreate(Application application, Object... args) {
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void initSDK(Activity activity, LiulianSdkSetting setting, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        appid = setting.appid;
        listener.callBack(101, "init ok");
    }

    public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        try {
            listener.callBack(210, new JSONObject().put("sid", ChannelSessions.issue("ll", "ll" + appid)).toString());
        } catch (JSONException e) {
            listener.callBack(211, e.getMessage());
        }
    }

    public void pay(Activity activity, float money, String productName, String serverId, String roleId, String roleName,
            String callBackInfo, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        listener.callBack(paid ? 223 : 221, paid ? "paid" : "unpaid");
    }

    public void reportGameRole(Activity activity, GameRoleInfo roleInfo, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        listener.callBack(0, "");
    }

    public void exitGame(Activity activity, SDKCallBackListener listener) {
        listener.callBack(241, "exit");
    }

    public void showFloatingButton(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
