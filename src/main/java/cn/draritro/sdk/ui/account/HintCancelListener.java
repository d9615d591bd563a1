/*
 * Cancel button of the switch-account dialog: it only dismisses the dialog held by the
 * AccountView.
 */
package cn.draritro.sdk.ui.account;

import android.view.View;

class HintCancelListener implements View.OnClickListener {
    final MenuItemClickListener menuListener;

    HintCancelListener(MenuItemClickListener listener) {
        menuListener = listener;
    }

    @Override
    public void onClick(View v) {
        menuListener.accountView.hintDialog.dismiss();
    }
}
