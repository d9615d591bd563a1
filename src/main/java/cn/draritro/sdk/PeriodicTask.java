/*
 * Timer task that, on each run, asks the SdkApi singleton to upload its float view, login/register
 * and menu logs, in that order, using the stored context.
 */
package cn.draritro.sdk;

import android.content.Context;

import cn.draritro.sdk.api.SdkApi;

import java.util.TimerTask;

class PeriodicTask extends TimerTask {

    private Context context;

    public PeriodicTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SdkApi.getInstance(context).sendFloatViewLog();
        SdkApi.getInstance(context).sendLoginRegisterLog();
        SdkApi.getInstance(context).sendMenuLog();
    }
}
