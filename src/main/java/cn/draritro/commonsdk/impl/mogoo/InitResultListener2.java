/*
 * Maps the Letv SDK init result onto the common callback. An exit from the application is reported
 * to the callback as exit code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.le.legamesdk.LeGameSDK;

class InitResultListener2 implements LeGameSDK.InitCallback {
   final LetvSdkAdapter sdk;

   InitResultListener2(LetvSdkAdapter adapter) {
      this.sdk = adapter;
   }

   public void onExitApplication() {
      this.sdk.callBack.exitViewOnFinish("\u6e38\u620f\u9000\u51fa", 0);
   }

   public void onSdkInitResult(String status, String message) {
      DebugLog.logDebug("Init_Status: " + status + ", error_message: " + message);
      // Only the exact string "success" counts as success, and any other status reports init code
      // 2. The status must not be null, since equals is called on it.
      if(status.equals("success")) {
         this.sdk.callBack.initOnFinish("\u521d\u59cb\u5316\u6210\u529f", 0);
      } else {
         this.sdk.callBack.initOnFinish("\u521d\u59cb\u5316\u5931\u8d25", 2);
      }

   }
}
