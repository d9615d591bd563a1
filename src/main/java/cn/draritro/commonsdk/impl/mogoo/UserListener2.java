/*
 * Receives the SDK's login and logout results. A successful login is wrapped in a JSON session
 * with the app key, raw SDK message, channel name and game id, stored in the shared
 * CommonBackLoginInfo and marked checked, and then passed to LoginManager with the owning
 * instance's callback and login handler. A successful logout reports ReloginOnFinish with code 0,
 * and failed results are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

class UserListener2 implements SGUserListenerInf
{
  final LinyouSdkImpl sdk;

  UserListener2(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }

  public void onLogin(SGResult result)
  {
    if (result.isOK()) {
      // The SDK message is stored unchanged under "data".
      Object obj = result.getMsg();

      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("3KWAN_Appkey", this.sdk.appKey);
        jsonObject.put("data", obj);
        jsonObject.put("channel", "linyou");
        String gameId = PhoneInfoUtil.getGameId(LinyouSdkImpl.activity);
        jsonObject.put("game_id", gameId);

        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.setSessionData(jsonObject);
        // The session is marked checked before LoginManager runs, so the login that follows uses
        // the data stored above.
        loginInfo.hasCheck = true;

        LoginManager.loginWithHandler(LinyouSdkImpl.activity, "", "", "linyou", this.sdk.callBack, this.sdk.loginHandler);
      } catch (JSONException e) {
        // On a JSON error the stack trace is printed and the login is not passed to LoginManager.
        e.printStackTrace();
      }
    }
  }

  public void onLogout(SGResult result)
  {
    if (result.isOK()) {
      this.sdk.callBack.ReloginOnFinish("注销成功", 0);
      Log.e("commonsdk", "注销成功");
    }
  }
}
