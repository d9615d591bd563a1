/*
 * Handles the reply to RealNameRegisterDialog's code request: it dismisses the progress dialog,
 * then gives the raw reply and the owner's get-code view to the owner's sendVerificationCode.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class RealNameCodeCallback implements ApiCallback2 {
    final RealNameRegisterDialog owner;
    final Dialog dialog;
    final Activity activity;

    RealNameCodeCallback(RealNameRegisterDialog owner, Dialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        dialog.dismiss();
        owner.sendVerificationCode(activity, data, owner.getCodeView);
    }
}
