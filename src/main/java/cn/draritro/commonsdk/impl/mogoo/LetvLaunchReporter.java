/*
 * Reports extend data for the letv channel, using the cached Letv uid and the seconds since
 * login() stored startTime, then sets PhoneInfoUtil.isFirst. For example, 95400 ms elapsed is sent
 * as "95".
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LetvLaunchReporter implements Runnable {
   final CommonSdkExtendData extendData;
   final LetvSdkAdapter sdk;
   final Activity activity;

   LetvLaunchReporter(LetvSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
      this.sdk = adapter;
      this.activity = activity;
      this.extendData = data;
   }

   @Override
   public void run() {
      // prepare() gives this new thread a Looper. Calling quitSafely() before loop() lets loop()
      // handle messages already due and then return, so the thread can finish.
      Looper.prepare();
      long now = System.currentTimeMillis();
      // elapsed time since start is reported in seconds
      ExtendDataReporter.getInstance(this.activity).reportExtendData(LetvSdkAdapter.cachedUid, this.extendData, (now - LetvSdkAdapter.startTime) / 1000L + "", "letv");
      PhoneInfoUtil.isFirst = true;
      Looper.myLooper().quitSafely();
      Looper.loop();
   }
}
