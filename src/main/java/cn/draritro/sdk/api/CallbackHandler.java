/*
 * Delivers a string result, carried in Message.obj, to an ApiCallback2 on the handler's thread.
 * Messages are dropped when no callback was given.
 */
package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final SdkApi client;
    final ApiCallback2 callback;

    CallbackHandler(SdkApi client, ApiCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(this.callback != null) {
            // The cast expects a String, which FetchTextTask always sends.
            this.callback.onResult((String)msg.obj);
        }

    }
}
