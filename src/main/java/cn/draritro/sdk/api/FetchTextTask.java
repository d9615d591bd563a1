/*
 * Runs a POST request and hands the response text to a Handler, which delivers it on that
 * handler's own thread.
 */
package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.sdk.util.Logger;

class FetchTextTask implements Runnable {
    final SdkApi client;
    final String url;
    final String body;
    final Handler handler;

    FetchTextTask(SdkApi client, String url, String body, Handler handler) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.handler = handler;
    }

    public void run() {
        String result = this.client.readStream(this.client.openPostStream(this.url, this.body));
        // A null or empty response becomes "", so receivers always get a String. TimestampHandler,
        // for example, reports no updates for it.
        if(TextUtils.isEmpty(result)) {
            result = "";
        }

        Logger.d("response result:" + result);
        Message msg = new Message();
        msg.obj = result;
        this.handler.sendMessage(msg);
    }
}
