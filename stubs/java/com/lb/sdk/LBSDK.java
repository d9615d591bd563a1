/* Stand-in for the LieBao (猎豹, "lb") channel SDK's entry point, which can't be had here: it keeps the
   listener the plugins (LBUser, LBPay) report to. */
package com.lb.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.lb.sdk.listener.ILBSDKListener;

public class LBSDK {
    private static final LBSDK INSTANCE = new LBSDK();
    private Activity activity;
    private ILBSDKListener listener;

    public static LBSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public ILBSDKListener getListener() {
        return listener;
    }

    public void setSDKListener(ILBSDKListener listener) {
        this.listener = listener;
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
