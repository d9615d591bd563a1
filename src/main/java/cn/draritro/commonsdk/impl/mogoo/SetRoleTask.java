/*
 * A runnable that reports the time since YlSdkAdapter.startTime under tag "yl" with the adapter's
 * username. It then passes the role's name, server, id and parsed level to
 * YLSuperSDK.setUserGameRole, all inside a short-lived looper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.api.YLSuperSDK;

class SetRoleTask implements Runnable {
    final CommonSdkExtendData extendData;
    final Activity activity;
    final YlSdkAdapter outer;

    SetRoleTask(YlSdkAdapter outer, Activity activity, CommonSdkExtendData extendData) {
        this.outer = outer;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // This throws if the thread already has a looper, so the task must run on a thread without
        // one.
        Looper.prepare();
        long time = System.currentTimeMillis()
                - YlSdkAdapter.startTime;
        ExtendDataReporter.getInstance(activity).report(outer.username, extendData, time / 1000 + "",
                "yl");
        PhoneInfoUtil.isFirst = true;
        // 等级无法解析时按 0 上报
        int roleLevel = 0;
        try {
            // A null, empty or non-numeric level such as "12a" lands in the catch and leaves 0,
            // while "35" gives 35.
            roleLevel = Integer.parseInt(extendData.getRoleLevel());
        } catch (Exception e) {
        }
        // The role name fills both the second and the fourth argument, and the activity is the
        // adapter's static currentActivity rather than this task's field.
        YLSuperSDK.setUserGameRole(YlSdkAdapter.currentActivity,
                extendData.getRoleName(),
                extendData.getServceName(),
                extendData.getRoleName(), extendData.getRoleId(),
                roleLevel);
        // Quit comes before loop, so loop returns once the already due messages are handled.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
