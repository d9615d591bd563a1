/*
 * Turns a tips dialog's confirm action into a login step: on confirm it calls clickWithTag19Or20
 * with the value 2 on the stored LoginHelper, passing the captured activity and listener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog;

class TipsConfirmListener implements TipsDialog.TipsActionListener {
    final LoginHelper dialog;
    final Activity activity;
    final View.OnClickListener listener;

    TipsConfirmListener(LoginHelper dialog, Activity activity, View.OnClickListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public void onConfirm() {
        dialog.clickWithTag19Or20(2, activity, listener);
    }
}
