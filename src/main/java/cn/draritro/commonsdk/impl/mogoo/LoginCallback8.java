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

  LoginCallback8(AnquSdkAdapter paramAnquSdkAdapter)
  {
    this.adapter = paramAnquSdkAdapter;
  }

  public void callback(int paramInt, String paramString)
  {
    String str = "AnquGameSDK登录接口返回数据:code=" + paramInt + ",msg=" + paramString;
    Log.i("AnquGameSDK", str);
    if (paramInt == 2)
    {
      AnquGameSDK.defaultSDK().getSid(this.adapter.activity);
      AnquSdkAdapter.userId = AnquGameSDK.defaultSDK().getUserid(this.adapter.activity);
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("appid", this.adapter.appId);
        localJSONObject.put("uid", AnquSdkAdapter.userId);
        localJSONObject.put("vkey", AnquGameSDK.defaultSDK().getSid(this.adapter.activity));
        localJSONObject.put("channel", "anqu");
        localJSONObject.put("game_id", PhoneInfoUtil.getGameId(this.adapter.activity));
        CommonBackLoginInfo.getInstance().setSessionData(localJSONObject);
        CommonBackLoginInfo.getInstance().hasCheck = true;
        LoginManager.loginWithAccountAndGame(this.adapter.activity, AnquSdkAdapter.userId, this.adapter.sessionKey, "anqu", this.adapter.callBack);
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
    if (paramInt == 4)
    {
      System.out.println(":::::注销成功，可以再次登录::::::");
      Log.e("123", "切换账号 1");
      this.adapter.switchingAccount = true;
      this.adapter.callBack.ReloginOnFinish("切换账号", 1);
    }
    if (paramInt == -2)
      LoginManager.notifyLoginResult(this.adapter.activity, this.adapter.callBack, 2);
  }
}
