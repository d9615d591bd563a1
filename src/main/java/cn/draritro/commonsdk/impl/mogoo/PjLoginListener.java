/*
 * Receives login callbacks from the Paojiao SDK's CallbackListener and forwards each outcome to
 * LoginManager, using the activity and callback of the PaojiaoSdkAdapter that created it. A
 * general error reports -1 and a login error reports 2 through notifyLoginResult. On success it
 * shows the SDK's float view and dialog, and stores the returned uid statically on
 * PaojiaoSdkAdapter and the nickname on the owner. It then puts session JSON into the
 * CommonBackLoginInfo singleton and starts loginWithAccountAndGame, which reads the stored uid and
 * nickname back.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;
import android.os.Bundle;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.paojiao.sdk.CallbackListener;
import com.paojiao.sdk.PJApi;
import com.paojiao.sdk.PJError;

import org.json.JSONException;
import org.json.JSONObject;

class PjLoginListener extends CallbackListener
{
  final PaojiaoSdkAdapter owner;
  
  PjLoginListener(PaojiaoSdkAdapter adapter, Context context)
  {
    super(context);
    owner = adapter;
  }
  
  @Override
  public void onError(Throwable throwable)
  {
    super.onError(throwable);
    LoginManager.notifyLoginResult(PaojiaoSdkAdapter.getActivity(owner), PaojiaoSdkAdapter.getCallback(owner), -1);
  }
  
  @Override
  public void onLoginError(PJError error)
  {
    super.onLoginError(error);
    LoginManager.notifyLoginResult(PaojiaoSdkAdapter.getActivity(owner), PaojiaoSdkAdapter.getCallback(owner), 2);
  }
  
  @Override
  public void onLoginSuccess(Bundle bundle)
  {
    super.onLoginSuccess(bundle);
    PJApi.showFloat(PaojiaoSdkAdapter.getActivity(owner));
    PJApi.showSimpleDialog(PaojiaoSdkAdapter.getActivity(owner));
    String token = bundle.getString("com.paojiao.sdk.TOKEN");
    String uid = bundle.getString("com.paojiao.sdk.UID");
    bundle.getString("com.paojiao.sdk.userName");
    String nickName = bundle.getString("com.paojiao.sdk.niceName");
    bundle.getString("com.paojiao.sdk.createdTime");
    bundle.getString("com.paojiao.sdk.activeTime");
    // uid is a static field, so every adapter instance shares it and each login overwrites it; the
    // account login below reads it back from there.
    PaojiaoSdkAdapter.uid = uid;
    owner.nickName = nickName;
    
    // Session data is placed in the singleton and marked checked before the account login starts.
    JSONObject sessionData = new JSONObject();
    try
    {
      sessionData.put("token", token);
      sessionData.put("appId", PaojiaoSdkAdapter.getAppId(owner));
      sessionData.put("channel", "pj");
      sessionData.put("game_id", PhoneInfoUtil.getGameId(PaojiaoSdkAdapter.getActivity(owner)));
      CommonBackLoginInfo.getInstance().setSessionData(sessionData);
      CommonBackLoginInfo.getInstance().hasCheck = true;
      LoginManager.loginWithAccountAndGame(PaojiaoSdkAdapter.getActivity(owner), PaojiaoSdkAdapter.uid, owner.nickName, "pj", PaojiaoSdkAdapter.getCallback(owner));
    }
    catch (JSONException e)
    {
      // If a put throws, the trace is only printed and no login result reaches the game callback.
      e.printStackTrace();
    }
  }
}
