/*
 * Restores the drop-down arrow to its down image whenever the account popup closes, however the
 * dismissal came about, so the arrow matches the popup's state even when toggleAccountPopup was
 * not the cause.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.widget.PopupWindow;

import cn.draritro.sdk.util.ResourceUtil;

class ArrowResetListener implements PopupWindow.OnDismissListener {
    final AccountLoginView owner;
    final Activity activity;

    ArrowResetListener(AccountLoginView owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        int arrowResouceId = ResourceUtil.getResourceId(activity, "drawable", "kkk_login_register_arrow_down");
        owner.arrowImage.setImageResource(arrowResouceId);
    }
}
