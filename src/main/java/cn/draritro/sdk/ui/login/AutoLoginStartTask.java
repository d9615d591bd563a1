/*
 * Delayed runnable from AutoLoginPage's constructor; it calls start2, which does nothing if the
 * page was cancelled in the meantime.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;

class AutoLoginStartTask implements Runnable {
    final AutoLoginPage page;
    final Activity activity;

    AutoLoginStartTask(AutoLoginPage autoLoginPage, Activity activity) {
        this.page = autoLoginPage;
        this.activity = activity;
    }

    @Override
    public void run() {
        page.start2(activity);
    }
}
