/*
 * Click handler that dismisses its notice dialog only while it is showing, so a repeated click
 * does nothing.
 */
package cn.draritro.sdk.util;

import android.view.View;

class NoticeAdCloseListener implements View.OnClickListener {
    final NoticeAdDialog dialog;

    NoticeAdCloseListener(NoticeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
