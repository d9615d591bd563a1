/*
 * Background task that fetches the red-dot update JSON text and passes it to the given Handler as
 * a String in a Message's obj.
 */
package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.sdk.util.Logger;

class RedDotUpdateTask implements Runnable {
    final SdkApi client;
    final Handler handler;

    RedDotUpdateTask(SdkApi client, Handler handler) {
        this.client = client;
        this.handler = handler;
    }

    public void run() {
        // Gives the thread a Looper if it lacks one, so myLooper() below is not null.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        String updateUrl = System.getProperty("kkk.update.url", "https://files.sdk.example/sdk/update.json");
        Logger.d("red dot update url:" + updateUrl);
        String result = this.client.readStream(this.client.openStream(updateUrl));
        // A null or empty response becomes "", so the handler always receives a non-null String.
        if(TextUtils.isEmpty(result)) {
            result = "";
        }

        Logger.d("red dot update response result:" + result);
        Message msg = new Message();
        msg.obj = result;
        this.handler.sendMessage(msg);
        Looper.myLooper().quit();
        Looper.loop();
    }
}
