/*
 * Handles the countdown's messages on the dialog's thread. Code 1 writes the remaining seconds
 * into the tip, and code 0 marks auto login done, hides the dialog and calls its listener if one
 * is set; other codes are ignored.
 */
package cn.draritro.commonsdk.util;

import android.os.Handler;
import android.os.Message;

class LoginDialogHandler extends Handler {
    private final LoginDialog dialog;

    LoginDialogHandler(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.dialog.tipText.setText((Integer) message.obj + "秒后自动登录");
        } else if (message.what == 0) {
            this.dialog.autoLoginDone = true;
            this.dialog.hide();
            if (this.dialog.callback != null) {
                this.dialog.callback.onAutoLogin();
            }
        }
    }
}
