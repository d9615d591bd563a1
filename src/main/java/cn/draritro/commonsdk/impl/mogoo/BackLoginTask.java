/*
 * Runnable that reports a back-login: when run, it uploads the user id held by CommonBackLoginInfo
 * and the activity's package name through ExtendDataReporter.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

final class BackLoginTask implements Runnable
{
    final Activity activity;

    BackLoginTask(Activity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        ExtendDataReporter.getInstance(this.activity).uploadBackLogin(CommonBackLoginInfo.getInstance().userId, this.activity.getPackageName());
    }
}
