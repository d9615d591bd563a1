/* Stand-in for the Lewan (乐玩) SDK service (com.lewanduo.sdk.service), which can't be had here. Login signs in an
   account made from the app_id init was given and answers its JSON (code, userId, userName, registTime, password,
   token, channelId); pay answers cancelled (unpaid) unless a test set paid. */
package com.lewanduo.sdk.service;

import android.app.Activity;

import com.lewanduo.sdk.activity.ILewanPayCallBack;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;
import java.util.TreeMap;

import standin.ChannelSessions;
import standin.VendorJson;

public class LwService {

    private static final LwService instance = new LwService();
    private static boolean paid;

    private String appId;

    public static LwService getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        LwService.paid = paid;
    }

    public void init(Activity activity, HashMap<String, String> params) {
        appId = params.get("app_id");
    }

    public void goToLogin(LoginView.LoginStateInfo listener) {
        if (appId == null) {
            listener.onLoginFailed("not initialized");
            return;
        }
        String userId = "lw" + (appId.hashCode() & 0xffff);
        listener.onLoginSuccess(VendorJson.of("code", "c" + userId, "userId", userId, "userName", "player" + userId,
                "registTime", "0", "password", "", "token", ChannelSessions.issue("lewan", userId), "channelId", appId));
    }

    public void goToYBALPay(HashMap params, ILewanPayCallBack callBack) {
        TreeMap<String, String> response = new TreeMap<String, String>();
        response.put("gameOrderId", String.valueOf(params.get("gameOrderId")));
        if (paid) {
            callBack.onPaySuccess(response);
        } else {
            callBack.onCancel();
        }
    }

    public void goInServer(HashMap<String, String> params) {
    }

    public void userRoleInfo(HashMap<String, String> params) {
    }
}
