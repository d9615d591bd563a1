/*
 * Timer task that, on each run, repeats the SdkApi asynchronous init call and hands the result to
 * a RedDotListener built with this task.
 */
package cn.draritro.sdk;

import android.content.Context;

import cn.draritro.sdk.api.SdkApi;

import java.util.TimerTask;

class SessionTask extends TimerTask {

    private Context context;

    public SessionTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SdkApi.getInstance(context).initAsync(context,
                new RedDotListener(this));
    }
}
