/*
 * A runnable that reports the time since YoukuSdk.lastLoginTime under tag "yk" for the current
 * user, then sets PhoneInfoUtil.isFirst and ends the looper it created.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LoginReportTask implements Runnable {

    final CommonSdkExtendData data;
    final Activity activity;
    final YoukuSdk owner;

    LoginReportTask(YoukuSdk owner, CommonSdkExtendData data, Activity activity) {
        this.owner = owner;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // This gives the running thread a looper; prepare throws if the thread already has one, so
        // this task needs a thread that has none.
        Looper.prepare();
        // Elapsed milliseconds; the integer division below turns 61500 into "61".
        long time = System.currentTimeMillis()
                - YoukuSdk.lastLoginTime;
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)
                && data != null) {
            // 时长以秒上报
            ExtendDataReporter.getInstance(activity).report(
                    CommonBackLoginInfo.getInstance().userId, data, time / 1000 + "",
                    "yk");
        }
        PhoneInfoUtil.isFirst = true;
        // Quit is requested before loop starts, so loop delivers only messages already due and
        // then returns, letting run finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
