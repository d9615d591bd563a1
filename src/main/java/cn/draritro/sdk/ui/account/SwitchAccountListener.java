/*
 * Confirm button of the switch-account dialog: it dismisses the dialog, sends the change-user
 * broadcast, then finishes the account activity.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.view.View;

class SwitchAccountListener implements View.OnClickListener {
    final MenuItemClickListener menuListener;

    SwitchAccountListener(MenuItemClickListener listener) {
        menuListener = listener;
    }

    @Override
    public void onClick(View v) {
        menuListener.accountView.hintDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("cn.draritro.change.user");
        menuListener.accountView.getContext().sendBroadcast(intent);
        // The broadcast is sent before finish, while the view's context is still usable.
        menuListener.accountView.activity.finish();
    }
}
