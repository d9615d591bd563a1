/*
 * Handles the reply to the real-name registration request: it dismisses the progress dialog first,
 * then forwards the raw reply to the owner's handleAccountResponse with code 5 and the owner's
 * listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class RealNameRegisterCallback2 implements ApiCallback2 {
    final RealNameRegisterDialog owner;
    final Dialog dialog;
    final Activity activity;

    RealNameRegisterCallback2(RealNameRegisterDialog owner, Dialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        dialog.dismiss();
        owner.handleAccountResponse(5, activity, data, owner.clickListener);
    }
}
