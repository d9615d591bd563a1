/*
 * Receives every login result from AnquGameSDK. Code 2 stores the SDK user id in the adapter's
 * static userId and builds session JSON from the app id, user id, getSid value, channel and game
 * id. It then passes the login on to LoginManager. Code 4 marks an account switch, -2 reports a
 * failed login with 2, and other codes are only logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.diannaoban.sdk.AnquGameSDK;
import com.diannaoban.sdk.iface.AnquCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback8
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  LoginCallback8(AnquSdkAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void callback(int code, String msg)
  {
    String message = "AnquGameSDK登录接口返回数据:code=" + code + ",msg=" + msg;
    Log.i("AnquGameSDK", message);
    if (code == 2)
    {
      AnquGameSDK.defaultSDK().getSid(this.adapter.activity);
      AnquSdkAdapter.userId = AnquGameSDK.defaultSDK().getUserid(this.adapter.activity);
      JSONObject json = new JSONObject();
      try
      {
        json.put("appid", this.adapter.appId);
        json.put("uid", AnquSdkAdapter.userId);
        json.put("vkey", AnquGameSDK.defaultSDK().getSid(this.adapter.activity));
        json.put("channel", "anqu");
        json.put("game_id", PhoneInfoUtil.getGameId(this.adapter.activity));
        CommonBackLoginInfo.getInstance().setSessionData(json);
        CommonBackLoginInfo.getInstance().hasCheck = true;
        // Reached only if every put succeeds; a JSONException skips this call, and the game then
        // gets no login result.
        LoginManager.loginWithAccountAndGame(this.adapter.activity, AnquSdkAdapter.userId, this.adapter.sessionKey, "anqu", this.adapter.callBack);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    if (code == 4)
    {
      System.out.println(":::::注销成功，可以再次登录::::::");
      Log.e("123", "切换账号 1");
      // switchAccount reads this flag and skips the relogin it would otherwise start after
      // ReloginOnFinish.
      this.adapter.switchingAccount = true;
      this.adapter.callBack.ReloginOnFinish("切换账号", 1);
    }
    if (code == -2)
      LoginManager.notifyLoginResult(this.adapter.activity, this.adapter.callBack, 2);
  }
}
