/*
 * Reports a role login on its own thread with channel tag "gs". The report goes out only when the
 * owner has a user with a non-empty uid and extend data is present. Otherwise it still sets
 * PhoneInfoUtil.isFirst and ends the Looper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GuangsuRoleLoginTask implements Runnable {
    final GuangsuSdkAdapter owner;
    private final CommonSdkExtendData extendData;
    private final Activity activity;

    GuangsuRoleLoginTask(GuangsuSdkAdapter _owner,
                         CommonSdkExtendData extendData2, Activity activity2) {
        owner = _owner;
        this.extendData = extendData2;
        this.activity = activity2;
    }

    @Override
    public void run() {
        Looper.prepare();// 创建消息队列
        // 提交角色数和用户信息
        long time = System.currentTimeMillis() - GuangsuSdkAdapter.loginStartTime;
        // When the uid is missing or empty or extendData is null, nothing is reported, but isFirst
        // is still set to true.
        if (owner.userInfo != null
                && !TextUtils.isEmpty(owner.userInfo.getUid())) {
            if (extendData != null) {
                ExtendDataReporter.getInstance(activity).reportExtendData(owner.userInfo.getUid(),
                        extendData, time / 1000 + "", "gs");
            }
        }

        PhoneInfoUtil.isFirst = true;
        // quitSafely before loop makes loop return after queued messages, so the thread does not
        // block.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
