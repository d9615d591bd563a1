/*
 * Handles QMYXSDK.login results. On code 1 it reads the SDK session id, stores it with both game
 * ids and the channel tag as session JSON in the CommonBackLoginInfo singleton, marks it checked,
 * and starts LoginManager.loginWithHandler. The owner's loginHandler then receives the outcome.
 * Code 3 reports login result -1, code -600 only prints, and any other code is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.haobangnet.gamesdk.QMYXCallbackListener;
import com.haobangnet.gamesdk.QMYXSDK;

import org.json.JSONException;
import org.json.JSONObject;

class QmyxLoginListener implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter owner;
  final Activity activity;
  
  QmyxLoginListener(QmyxSdkAdapter adapter, Activity loginActivity)
  {
    owner = adapter;
    activity = loginActivity;
  }
  
  public void onLoginResult(int code, String result)
  {
    switch (code)
    {
    case 1: 
      System.out.println("java login SUCCESS...");
      String sessionId = QMYXSDK.getSessionId();
      DebugLog.logDebug("sessionid = " + sessionId);
      
      JSONObject sessionData = new JSONObject();
      try
      {
        sessionData.put("session_id", sessionId);
        // c_game_id is the adapter's gameId, which is set in init, so a login before init leaves
        // it null.
        sessionData.put("c_game_id", QmyxSdkAdapter.getGameId(owner));
        sessionData.put("channel", "qmyx");
        sessionData.put("game_id", PhoneInfoUtil.getGameId(activity));
        CommonBackLoginInfo.getInstance().setSessionData(sessionData);
        CommonBackLoginInfo.getInstance().hasCheck = true;
        // Account and name are passed empty; QmyxLoginHandler supplies the real user id when it
        // gets message 200.
        LoginManager.loginWithHandler(QmyxSdkAdapter.getActivity(owner), "", "", "qmyx", QmyxSdkAdapter.getCallBack(owner), QmyxSdkAdapter.getLoginHandler(owner));
      }
      catch (JSONException e)
      {
        // A JSON failure is only printed, so the game callback never receives a login result.
        e.printStackTrace();
      }
      break;
    case 3: 
      LoginManager.notifyLoginResult(QmyxSdkAdapter.getActivity(owner), QmyxSdkAdapter.getCallBack(owner), -1);
      break;
    case -600: 
      System.out.println("java login exit...");
      break;
    }
  }
  
  public void callback(int code, String result)
  {
    onLoginResult(code, result);
  }
}
