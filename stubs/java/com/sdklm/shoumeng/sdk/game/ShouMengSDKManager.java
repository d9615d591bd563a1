/* Stand-in for the ShouMeng channel SDK's manager (outside code that can't be had here). Codes as the adapter reads
   them: 0 = done. Login signs in a user made from the app it runs in; a payment is answered unpaid (402), or paid
   (0) once a test has called setPaid(true); exit reports the player left. */
package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;
import android.content.Context;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;

public class ShouMengSDKManager {
    private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();
    private static boolean paid;
    private OnSDKListener listener;

    public static ShouMengSDKManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void sdkInit(SDKInitInfo info) {
        listener = info.getSdkListener();
        listener.onInit(0);
    }

    public void Initexit(Activity activity, ExitCallback callback) {
    }

    public void sdkLogin(SDKLoginInfo info) {
        String userId = "sm_" + info.getActivity().getPackageName();
        listener.onLogin(new CallbackInfo(userId, "account_" + userId, "token-" + userId), 0);
    }

    public void sdkLogout() {
        listener.onLogout(0);
    }

    public void sdkPay(SDKPaymentInfo info) {
        listener.onPay(paid ? 0 : 402);
    }

    public void sdkRoleInfo(GameRoleInfo info) {
    }

    public void sdkFloat(boolean show) {
    }

    public void onSdkResume(Activity activity) {
    }

    public void onSdkPause(Activity activity) {
    }

    public void exit(Activity activity, ExitCallback callback) {
        callback.onExit();
    }

    public void sdkDestroy() {
    }
}
