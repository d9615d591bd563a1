/*
 * Runnable that, on a worker thread, reports a role's extend data with the whole seconds since a
 * start time read from ChangMengChannel, then commits the role's server id and name to
 * ChangMengPlatform; its Looper is prepared, quit safely and looped so the thread ends.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.changmeng.sdk.ChangMengPlatform;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ServerInfoCommitTask implements Runnable {
    final Activity activity;
    final ChangMengChannel owner;
    final CommonSdkExtendData roleData;

    ServerInfoCommitTask(ChangMengChannel owner, Activity activity, CommonSdkExtendData roleData) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.roleData = roleData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Truncating division: 2,999 ms elapsed reports 0 seconds.
        long onlineSeconds = (System.currentTimeMillis() - ChangMengChannel.access$3300()) / 1000;
        ExtendDataReporter.getInstance(this.activity).reportExtendData(ChangMengChannel.access$3000(), this.roleData,
                onlineSeconds + "", "cm");
        PhoneInfoUtil.isFirst = true;

        ChangMengPlatform.getInstance().ServerIDNameCommit(this.roleData.getServceId(),
                this.roleData.getServceName());
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
