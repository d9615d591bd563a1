/*
 * Turns a tips dialog's cancel event into a login step: on cancel it calls onLoginSuccess on the
 * stored LoginHelper with the activity and listener captured at construction.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog;

class TipsCancelHandler implements TipsDialog.TipsCancelListener {
    final LoginHelper dialog;
    final Activity activity;
    final View.OnClickListener listener;

    TipsCancelHandler(LoginHelper dialog, Activity activity, View.OnClickListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public void onCancel() {
        dialog.onLoginSuccess(activity, listener);
    }
}
