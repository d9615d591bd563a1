/* Stand-in for the PPTV channel SDK's agent (outside code that can't be had here). Login signs in a user made from
   the app id given at init; a payment is answered unpaid (onPayFail), or paid once a test has called setPaid(true);
   the exit dialog reports the player left. */
package com.pptv.vassdk.plug.agent;

import android.app.Activity;

import com.pptv.vassdk.aservice.login.ALoginResult;
import com.pptv.vassdk.aservice.pay.APayResult;

public class PptvVasPlugAgent {
    private static final PptvVasPlugAgent INSTANCE = new PptvVasPlugAgent();
    private static boolean paid;
    private String appId;

    public static PptvVasPlugAgent getInstance() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setDebugMode(Activity activity, boolean debug) {
    }

    public void init(Activity activity, String appId, String gid, String sid, int orientation) {
        this.appId = appId;
    }

    public void startLogin(Activity activity, Listener.LoginListener listener) {
        listener.onLoginSuccess(new ALoginResult("pptv" + appId, "name" + appId));
    }

    public void startPay(Activity activity, String serverId, String roleId, String extra, int count, String amount,
            String productName, Listener.PayListener listener) {
        if (paid) {
            listener.onPaySuccess(new APayResult());
        } else {
            listener.onPayFail(new APayResult());
        }
        listener.onPayFinish();
    }

    public void onExit(Activity activity, Listener.ExitDialogListener listener) {
        listener.onExit();
    }

    public void startFwindow(Activity activity) {
    }

    public void stopFwindow(Activity activity) {
    }

    public void statisticCreateRole(Activity activity) {
    }

    public void statisticEnterGame(Activity activity) {
    }
}
