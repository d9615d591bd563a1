/*
 * Reports every Letv payment result to the common callback with code 0, ignoring the status and
 * message the SDK passes in.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.le.legamesdk.LeGameSDK;

class PayResultListener5 implements LeGameSDK.PayCallback {
   final LetvSdkAdapter sdk;

   PayResultListener5(LetvSdkAdapter adapter) {
      this.sdk = adapter;
   }

   public void onPayResult(String status, String message) {
      LoginManager.notifyChargeResult(this.sdk.callBack, 0);
   }
}
