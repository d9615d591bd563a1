/*
 * Receives a server result for the phone register dialog: it dismisses the progress dialog, then
 * passes the result to handleAccountResponse with mode 3 and the dialog's click listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

/**
 * 服务器回调
 */
class PhoneLoginCallback implements ApiCallback2 {
    final PhoneRegisterDialog owner;
    final Dialog progress;
    final Activity activity;

    PhoneLoginCallback(PhoneRegisterDialog owner, Dialog progress, Activity activity) {
        this.owner = owner;
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public void onResult(String error) {
        progress.dismiss();
        owner.handleAccountResponse(3, activity, error, owner.clickListener);
    }
}
