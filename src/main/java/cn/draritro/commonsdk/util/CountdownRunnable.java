/*
 * Counts down on a background thread, posting each remaining second to the dialog's handler, then
 * posting the auto-login message unless one of the dialog's flags stopped it.
 */
package cn.draritro.commonsdk.util;

import android.os.Message;

class CountdownRunnable implements Runnable {
    private final LoginDialog dialog;

    CountdownRunnable(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Ticks 3, 2, 1, 0, each after a one-second sleep, so auto login fires about four seconds
        // after the start.
        for (int second = 3; second >= 0; second--) {
            try {
                Thread.sleep(1000);
                Message message = new Message();
                message.what = 1;
                message.obj = second;
                if (this.dialog.autoLoginDone) {
                    DebugLog.logDebug("dialog -> 提前自动登录");
                    break;
                } else if (this.dialog.cancelled) {
                    DebugLog.logDebug("dialog -> 取消自动登录");
                    break;
                } else {
                    this.dialog.countdownHandler.sendMessage(message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A break always leaves a flag set, so message 0 is sent here only when the count ran out.
        if (!this.dialog.cancelled && !this.dialog.autoLoginDone) {
            this.dialog.autoLoginDone = true;
            this.dialog.countdownHandler.sendEmptyMessage(0);
        }
    }
}
