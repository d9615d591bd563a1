/*
 * Receives the reply to a real-name registration request, closes the progress dialog that
 * RealNameRegisterPage.submit opened, and passes the reply to the page's response handling with
 * code 4 and the page's click listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.ApiCallback2;

class RealNameRegisterCallback implements ApiCallback2 {
    final RealNameRegisterPage page;
    final Dialog dialog;
    final Activity activity;

    RealNameRegisterCallback(RealNameRegisterPage page, Dialog dialog, Activity activity) {
        this.page = page;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        dialog.dismiss();
        page.handleAccountResponse(4, activity, result, page.clickListener);
    }
}
