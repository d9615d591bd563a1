/*
 * Handles the reply to PhoneLoginDialog's account login request: it closes the progress dialog
 * first, then passes the raw response to the owner's handleAccountResponse with code 2 and the
 * owner's click listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class AccountLoginCallback2 implements ApiCallback2 {
    final PhoneLoginDialog owner;
    final Dialog dialog;
    final Activity activity;


    AccountLoginCallback2(PhoneLoginDialog owner, Dialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        dialog.dismiss();
        owner.handleAccountResponse(2, activity, response, owner.clickListener);
    }
}
