/*
 * Handles the confirm button of the real-name dialog shown on the first login. Pressing it asks
 * the helper to fire a synthetic click tagged 20 into the screen's listener, because the value 2
 * selects tag 20.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog;

class ProfileConfirmListener implements TipsDialog.TipsActionListener {

    final LoginHelper helper;
    final Activity activity;
    final View.OnClickListener listener;

    ProfileConfirmListener(LoginHelper helper, Activity activity, View.OnClickListener listener) {
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        helper.clickWithTag19Or20(2, activity, listener);
    }
}
