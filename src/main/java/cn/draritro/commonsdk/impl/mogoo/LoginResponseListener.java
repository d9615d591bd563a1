/*
 * Handles the qmzs SDK login response. On code 300 with a user, it stores the account id and
 * nickname and builds a session JSON from QmzsSdkImpl's config and the user's sId. It then marks
 * CommonBackLoginInfo as checked and logs in through LoginManager. Code 301 reports a result of
 * -1, and other codes are only logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener
  implements IResponse<UserInfo>
{
  final QmzsSdkImpl core;
  
  LoginResponseListener(QmzsSdkImpl core)
  {
    this.core = core;
  }
  
  public void handleLoginResponse(int code, String msg, UserInfo userInfo)
  {
    System.out.println("msg:" + msg);
    switch (code)
    {
    default: 
      return;
    case 300: 
      // A success code without user data stops here, so nothing reaches the callback.
      if (userInfo == null) {
        return;
      }
      QmzsSdkImpl.accountId = userInfo.getAccountId();
      this.core.nickName = userInfo.getNickName();
      JSONObject json = new JSONObject();
      // If any put fails, the exception is only printed and the session data and hasCheck stay
      // unset, but the login below still runs.
      try
      {
        // Config slot 0 supplies devCode and slot 1 supplies gameId.
        json.put("devCode", QmzsSdkImpl.getConfig(this.core)[0]);
        json.put("ver", 1.1D);
        json.put("gameId", QmzsSdkImpl.getConfig(this.core)[1]);
        json.put("sId", userInfo.getsId());
        json.put("channel", "qmzs");
        json.put("game_id", PhoneInfoUtil.getGameId(QmzsSdkImpl.getActivity(this.core)));
        CommonBackLoginInfo.getInstance().setSessionData(json);
        CommonBackLoginInfo.getInstance().hasCheck = true;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      LoginManager.loginWithAccountAndGame(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getUserId(), QmzsSdkImpl.getUserName(this.core), "qmzs", QmzsSdkImpl.getCallBack(this.core));
      return;
    case 301: 
      LoginManager.notifyLoginResult(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getCallBack(this.core), -1);
    }
  }
  
  public void onResponse(int code, String msg, UserInfo userInfo)
  {
    handleLoginResponse(code, msg, userInfo);
  }
}
