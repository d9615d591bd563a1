/* Stand-in for the Linyou (麟游, sandglass) SDK (com.sandglass.game), which can't be had here. Init reports done;
   login signs in an account made from the product id of the settings and tells the user listener (its message:
   JSON uid/token); logout and changeAccount tell it too; pay answers not OK (unpaid) unless a test set paid;
   exit reports done; there is no update. */
package com.sandglass.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;
import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import standin.ChannelSessions;

public class SGGameProxy {

    private static final SGGameProxy instance = new SGGameProxy();
    private static boolean paid;

    private String productId;
    private SGUserListenerInf userListener;
    private String uid;

    public static SGGameProxy instance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        SGGameProxy.paid = paid;
    }

    public void initWithConfig(Activity activity, SGGameConfig config, SGCommonResult result) {
        productId = config.getProductId();
        result.onComplete(new SGResult(true, "init"), null);
    }

    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        userListener = listener;
    }

    public void applicationInit(Context context) {
    }

    public void onCreate(Activity activity) {
    }

    public void login(Activity activity, Object extra) {
        String account = "ly" + (String.valueOf(productId).hashCode() & 0xffff);
        JSONObject msg = new JSONObject();
        try {
            msg.put("uid", account);
            msg.put("token", ChannelSessions.issue("linyou", account));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        uid = account;
        userListener.onLogin(new SGResult(true, msg));
    }

    public boolean isSupportChangeAccount(Activity activity, Object extra) {
        return true;
    }

    public void changeAccount(Activity activity, Object extra) {
        logout(activity, extra);
    }

    public void logout(Activity activity, Object extra) {
        boolean wasIn = uid != null;
        uid = null;
        userListener.onLogout(new SGResult(wasIn, "logout"));
    }

    public void setUid(String uid) {
    }

    public void setUName(String name) {
    }

    public void initServer(Activity activity, String serverId, SGCommonResult result) {
        result.onComplete(new SGResult(true, serverId), null);
    }

    public void payFixed(Activity activity, String name, String productId, int amount, int count, String ext, SGPayCallBackInf callBack) {
        callBack.onPay(new SGResult(uid != null && paid, ext));
    }

    public void payUnFixed(Activity activity, String name, String productId, int amount, int count, String ext, SGPayCallBackInf callBack) {
        payFixed(activity, name, productId, amount, count, ext, callBack);
    }

    public void submitExtendData(Activity activity, HashMap params) {
    }

    public void reportOptData(Activity activity, String roleName, String roleId, String roleLevel, String type, String a, String b,
                              SGReportDataBackInf callBack) {
        callBack.onCallBack(new SGResult(true, type));
    }

    public void createRole(Activity activity, String roleName, String a, String b, SGRoleOptCallBackInf callBack) {
        callBack.onCreate(new SGResult(true, roleName));
    }

    public void upgradeRole(Activity activity, String roleName, String level, String a, String b, SGRoleOptCallBackInf callBack) {
        callBack.onUpgrade(new SGResult(true, level));
    }

    public void checkVersionUpdate(Activity activity, SGUpdateCallBackInf callBack) {
        callBack.onResult(new UpdateInfo());
    }

    public boolean has3rdExitView(Activity activity) {
        return true;
    }

    public void exit(Activity activity, SGExitCallbackInf callBack) {
        callBack.onExit();
    }

    public void showFloatMenu(Activity activity) {
    }

    public void hideFloatMenu(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStart(Activity activity) {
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
