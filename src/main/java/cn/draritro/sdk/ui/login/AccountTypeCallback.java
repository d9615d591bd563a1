/*
 * Receives the result of the request sent by AccountLoginView.login: it dismisses the progress
 * dialog, then hands the result string to handleAccountResponse with mode 0 and the view's shared
 * click listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class AccountTypeCallback implements ApiCallback2 {
    final AccountLoginView owner;
    final Dialog progressDialog;
    final Activity activity;

    AccountTypeCallback(AccountLoginView owner, Dialog progressDialog, Activity activity) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String error) {
        progressDialog.dismiss();
        owner.handleAccountResponse(0, activity, error, owner.clickListener);
    }
}
