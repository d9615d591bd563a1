/*
 * Runs on a thread with its own Looper and reports extend data using the uid and login time that
 * AnGuoPlatform holds statically. It then sets PhoneInfoUtil.isFirst and passes the same data to
 * AnGuoPlatform.setRoleData with code 16.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class FirstLaunchReporter implements Runnable {
   final CommonSdkExtendData extendData;
   final Activity activity;
   final AnGuoPlatform sdk;

   FirstLaunchReporter(AnGuoPlatform platform, Activity activity, CommonSdkExtendData data) {
      this.sdk = platform;
      this.activity = activity;
      this.extendData = data;
   }

   @Override
   public void run() {
      Looper.prepare();
      long now = System.currentTimeMillis();
      // elapsed time since login is reported in seconds
      ExtendDataReporter.getInstance(this.activity).reportExtendData(AnGuoPlatform.uid, this.extendData, (now - AnGuoPlatform.loginTime) / 1000L + "", "kuaiyong1");
      PhoneInfoUtil.isFirst = true;
      AnGuoPlatform.setRoleData(this.activity, this.extendData, 16);
      // Quitting before loop() makes loop() handle only the messages already due and then return,
      // so the thread ends instead of blocking forever.
      Looper.myLooper().quitSafely();
      Looper.loop();
   }
}
