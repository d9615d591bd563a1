/*
 * Starts KkkService from the SDK's activity, then calls its static init with flag false and the
 * SDK's fromId and gameId, passing the result straight to the caller's InitCallBack.
 */
package cn.draritro.sdk;

import android.content.Intent;

import cn.draritro.sdk.api.InitCallBack;

class InitRunnable implements Runnable {

    final SdkCore sdk;
    final InitCallBack callback;

    InitRunnable(SdkCore sdk, InitCallBack callback) {
        this.sdk = sdk;
        this.callback = callback;
    }
    @Override
    public void run() {
        Intent intent = new Intent(sdk.activity, KkkService.class);
        sdk.activity.startService(intent);
        KkkService.init(false, sdk.activity, sdk.fromId, sdk.gameId, callback
        );
    }
}
