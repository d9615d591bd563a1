/* Stand-in for the Tianwan (tmgame) channel SDK's entry class, which can't be had here. Only the calls TianwanSdk
   and its helpers make. Init reports done (100); login signs in a user made from the cp and app ids given to
   initSDK; pay answers unpaid (101) unless a test calls setPaid(true). */
package com.tmgame;

import android.app.Activity;

import com.tmgame.bean.ClientInfo;
import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.utils.TMOrientation;

public class TMGameSDK {

    private static final TMGameSDK SDK = new TMGameSDK();
    private static boolean paid;
    private GameParamInfo params;
    private ClientInfo client;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static TMGameSDK defaultSDK() {
        return SDK;
    }

    public void setOrientation(TMOrientation orientation) {
    }

    public void initSDK(Activity activity, boolean debug, GameParamInfo info, TMCallBackListener listener) {
        params = info;
        listener.callback(100, "ok");
    }

    public void login(Activity activity, TMCallBackListener listener) {
        client = new ClientInfo("tw" + params.cpId + "_" + params.appId);
        listener.callback(100, "ok");
    }

    public ClientInfo getClientInfo() {
        return client;
    }

    public void pay(Activity activity, PayerInfo info, TMCallBackListener listener) {
        listener.callback(paid ? 100 : 101, paid ? "paid" : "unpaid");
    }

    public void exitSDK(Activity activity) {
    }
}
