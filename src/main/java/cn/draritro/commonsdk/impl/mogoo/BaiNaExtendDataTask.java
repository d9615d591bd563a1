/*
 * Runnable that reports extended game data for the "bn" channel, sending the whole seconds elapsed
 * since the adapter's last login, then runs and ends a temporary looper on its own thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class BaiNaExtendDataTask implements Runnable {
    final CommonSdkExtendData data;
    final BaiNaAdapter adapter;
    final Activity activity;

    BaiNaExtendDataTask(BaiNaAdapter adapter, CommonSdkExtendData data, Activity activity) {
        this.adapter = adapter;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        long currentTime = System.currentTimeMillis();

        // 上报自登录起经过的秒数
        if (!TextUtils.isEmpty(adapter.uid) && data != null) {
            // Integer division truncates, so a login at 10,000 ms and a current time of 25,500 ms
            // sends "15"; the report is skipped when uid is empty or data is null.
            ExtendDataReporter.getInstance(activity).reportExtendData(adapter.uid, data,
                    (currentTime - BaiNaAdapter.lastLoginTime) / 1000 + "", "bn");
        }
        PhoneInfoUtil.isFirst = true;
        // Calling quitSafely before loop() makes loop() handle the messages already queued and
        // then return, so run() finishes.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
