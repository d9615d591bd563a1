/*
 * Completes a server request for the phone register dialog: when the result arrives it closes the
 * progress dialog first, then passes the result string and the owner's getCodeView to
 * sendVerificationCode.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

/**
 * 服务器回调
 */
class AccountLoginCallback implements ApiCallback2 {
    final PhoneRegisterDialog owner;
    final Dialog progressDialog;
    final Activity activity;

    AccountLoginCallback(PhoneRegisterDialog owner, Dialog progressDialog, Activity activity) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String error) {
        progressDialog.dismiss();
        owner.sendVerificationCode(activity, error, owner.getCodeView);
    }
}
