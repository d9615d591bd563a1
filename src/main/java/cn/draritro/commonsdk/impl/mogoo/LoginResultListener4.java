/*
 * Receives the Letv login result. A non-null map fills the adapter's token, uid and nickname,
 * stores a JSON session record in CommonBackLoginInfo, and starts the common login through
 * LoginManager with the adapter's handler. A null map sends message 1 to that handler, which
 * reports login code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.le.legamesdk.LeGameSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultListener4 implements LeGameSDK.LoginCallback {
   final LetvSdkAdapter sdk;

   LoginResultListener4(LetvSdkAdapter adapter) {
      this.sdk = adapter;
   }

   public void onLoginQuit() {
   }

   public void onLoginResult(HashMap<String, Object> map) {
      if(map != null) {
         this.sdk.accessToken = (String)map.get("access_token");
         this.sdk.letvUid = (String)map.get("letv_uid");
         this.sdk.nickname = (String)map.get("nickname");
         // The static copy lets submitExtendData and SdkMessageHandler2 read the uid.
         LetvSdkAdapter.cachedUid = this.sdk.letvUid;
         JSONObject sessionData = new JSONObject();

         try {
            sessionData.put("client_id", this.sdk.appId);
            sessionData.put("uid", this.sdk.letvUid);
            sessionData.put("access_token", this.sdk.accessToken);
            sessionData.put("channel", "letv");
            sessionData.put("game_id", PhoneInfoUtil.getGameId(this.sdk.activity));
            CommonBackLoginInfo.getInstance().setSessionData(sessionData);
            CommonBackLoginInfo.getInstance().hasCheck = true;
         } catch (JSONException e) {
            e.printStackTrace();
         }

         LoginManager.loginWithHandler(this.sdk.activity, LetvSdkAdapter.cachedUid, this.sdk.nickname, "letv", this.sdk.callBack, this.sdk.handler);
      } else {
         this.sdk.handler.sendEmptyMessage(1);
      }

   }
}
