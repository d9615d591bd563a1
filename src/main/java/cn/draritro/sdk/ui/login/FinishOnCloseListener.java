/*
 * Finishes the hosting activity when a tips dialog is closed with its close control;
 * showTipsDialog attaches it to the login-notice dialog.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;

import cn.draritro.sdk.ui.TipsDialog;

class FinishOnCloseListener implements TipsDialog.TipsCloseListener {
    final LoginHelper helper;
    final Activity activity;

    FinishOnCloseListener(LoginHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }
}
