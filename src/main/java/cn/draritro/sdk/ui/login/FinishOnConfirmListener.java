/*
 * Finishes the hosting activity when a tips dialog's confirm button is pressed; showTipsDialog
 * attaches it to the login-notice dialog.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;

import cn.draritro.sdk.ui.TipsDialog;

class FinishOnConfirmListener implements TipsDialog.TipsActionListener {

    final LoginHelper helper;
    final Activity activity;

    FinishOnConfirmListener(LoginHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
