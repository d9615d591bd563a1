/* Stand-in for the 37wan (SQwan) SDK (com.sqwan.msdk), which can't be had here.
   init and logout (its exit) report done; login and changeAccount sign in an account made from the app key init
   was given and answer a new token for it (kept in ChannelSessions) with gid/pid; pay fails (unpaid) unless a test
   set paid. */
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

import standin.ChannelSessions;

public class SQwanCore {

    private static final SQwanCore instance = new SQwanCore();
    private static boolean paid;

    private String appKey;

    public static SQwanCore getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        SQwanCore.paid = paid;
    }

    public void init(Activity activity, String appKey, SQResultListener listener) {
        this.appKey = appKey;
        listener.onSuccess(new Bundle());
    }

    public void setSwitchAccountListener(SQResultListener listener) {
    }

    public void login(Activity activity, SQResultListener listener) {
        Bundle account = new Bundle();
        account.putString("pid", "1");
        account.putString("gid", String.valueOf(appKey));
        account.putString("token", ChannelSessions.issue("37", "sq" + (String.valueOf(appKey).hashCode() & 0xffff)));
        listener.onSuccess(account);
    }

    public void changeAccount(Activity activity, SQResultListener listener) {
        login(activity, listener);
    }

    public void logout(Activity activity, SQResultListener listener) {
        listener.onSuccess(new Bundle());
    }

    public void pay(Activity activity, String orderId, String productName, String productDesc, String serverId,
                    String serverName, String extra, String roleId, String roleName, int roleLevel, int money,
                    int rate, SQResultListener listener) {
        if (paid) {
            listener.onSuccess(new Bundle());
        } else {
            listener.onFailture(-1, "unpaid");
        }
    }

    public void creatRole(Context context, String serverId) {
    }

    public void submitRoleInfo(HashMap<String, Object> roleInfo) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
