/*
 * Passes the outcome of the Letv SDK exit dialog to the adapter's common callback. Cancelling
 * reports code -1 and confirming reports code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.le.legamesdk.LeGameSDK;

class ExitResultListener implements LeGameSDK.ExitCallback {
   final LetvSdkAdapter sdk;

   ExitResultListener(LetvSdkAdapter adapter) {
      this.sdk = adapter;
   }

   public void onSdkExitCanceled() {
      this.sdk.callBack.exitViewOnFinish("\u9000\u51fa\u5931\u8d25", -1);
   }

   public void onSdkExitConfirmed() {
      this.sdk.callBack.exitViewOnFinish("\u9000\u51fa\u6210\u529f", 0);
   }
}
