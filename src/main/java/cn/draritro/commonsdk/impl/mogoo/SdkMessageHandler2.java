/*
 * Finishes the Letv login on the handler's thread. Message 200 logs in with the cached uid and
 * nickname. Any other message, such as 1 from a null login result, reports login code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class SdkMessageHandler2 extends Handler {
   final LetvSdkAdapter sdk;

   SdkMessageHandler2(LetvSdkAdapter adapter) {
      this.sdk = adapter;
   }

   @Override
   public void handleMessage(Message message) {
      if(message.what == 200) {
         LoginManager.loginWithAccount(this.sdk.activity, LetvSdkAdapter.cachedUid, this.sdk.nickname, this.sdk.callBack);
      } else {
         LoginManager.notifyLoginResult(this.sdk.activity, this.sdk.callBack, -1);
      }

   }
}
