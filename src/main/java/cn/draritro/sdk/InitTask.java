/*
 * Runs KkkService init with flag true and routes the result through InitResultCallback, which
 * reads this task's dialog, activity and login callback.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.LoginCallBack;

class InitTask implements Runnable {
    final SdkCore sdk;
    final Dialog dialog;
    final Activity activity;
    final LoginCallBack callback;

    InitTask(SdkCore sdk, Dialog dialog, Activity activity, LoginCallBack callback) {
        this.sdk = sdk;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Init uses sdk.activity; the stored activity is used only for the later startLogin call.
        KkkService.init(true, sdk.activity, sdk.fromId, sdk.gameId, new InitResultCallback(InitTask.this));
    }
}
