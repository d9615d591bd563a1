/*
 * Receives the reply to an account-registration request, closes the progress dialog that
 * AccountRegisterPage.submit opened, and passes the reply to the page's response handling with
 * code 1 and the page's click listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class AccountRegisterCallback implements ApiCallback2 {
    final AccountRegisterPage page;
    final Dialog dialog;
    final Activity activity;

    AccountRegisterCallback(AccountRegisterPage page, Dialog dialog, Activity activity) {
        this.page = page;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        dialog.dismiss();
        page.handleAccountResponse(1, activity, result, page.clickListener);
    }
}
