/*
 * A Runnable gives its thread its own Looper, reports the extend data tagged "anzhi" with the uid
 * and the seconds since login, and then passes role JSON built from the same data to the SDK's
 * subGameInfo.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SubGameInfoTask implements Runnable {
    final Activity activity;
    final AnzhiSdkImpl outer;
    final CommonSdkExtendData extendData;

    SubGameInfoTask(AnzhiSdkImpl outer, Activity activity, CommonSdkExtendData extendData) {
        this.outer = outer;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        ExtendDataReporter
                .getInstance(this.activity).report(AnzhiSdkImpl.getUid(), this.extendData, ((System.currentTimeMillis() - AnzhiSdkImpl.getLoginTime()) / 1000) + "", "anzhi");
        AnzhiSdkImpl
                .getSdk(this.outer).subGameInfo(this.outer.buildRoleJson(this.extendData));
        PhoneInfoUtil.isFirst = true;
        // quitSafely before loop lets loop drain only the messages already due and return, so the
        // thread can finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
