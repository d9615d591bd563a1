/* Stand-in for the Zhiyou (指游, huanliu) SDK proxy (com.zhiyou.proxy), which can't be had here. Init answers 1 (done);
   login signs in a user made from the app's package name, with a ticket, and answers 1; pay answers 0 (unpaid)
   unless a test set paid, then 1; exit reports done. */
package com.zhiyou.proxy;

import android.app.Activity;

import com.zhiyou.common.OmnExitListener;
import com.zhiyou.common.OmnInitListener;
import com.zhiyou.common.OmnLoginListener;
import com.zhiyou.common.OmnPayListener;
import com.zhiyou.common.OmnResumeListener;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;

import standin.ChannelSessions;

public class SdkProxy {

    private static final SdkProxy instance = new SdkProxy();
    private static boolean paid;

    private UserData user = new UserData(null, null);

    public static SdkProxy getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        SdkProxy.paid = paid;
    }

    public void init(Activity activity, OmnInitListener listener) {
        listener.onFinished(1);
    }

    public void login(Activity activity, String extra, OmnLoginListener listener) {
        String id = "zy" + (activity.getPackageName().hashCode() & 0xffff);
        user = new UserData(id, ChannelSessions.issue("huanliu", id));
        listener.onFinished(1, "login");
    }

    public UserData getUserData() {
        return user;
    }

    public SdkData getSdkData() {
        return new SdkData();
    }

    public void logout(Activity activity) {
        user = new UserData(null, null);
    }

    public void pay(Activity activity, PayData data, OmnPayListener listener) {
        listener.onFinished(user.getId() != null && paid ? 1 : 0, "");
    }

    public void onExit(Activity activity, OmnExitListener listener) {
        listener.onFinished();
    }

    public void showbar(Activity activity, boolean show) {
    }

    public void onResume(Activity activity, OmnResumeListener listener) {
        listener.onFinished();
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
