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
  
  LoginResponseListener(QmzsSdkImpl paramQmzsSdkImpl)
  {
    this.core = paramQmzsSdkImpl;
  }
  
  public void handleLoginResponse(int paramInt, String paramString, UserInfo paramUserInfo)
  {
    System.out.println("msg:" + paramString);
    switch (paramInt)
    {
    default: 
      return;
    case 300: 
      if (paramUserInfo == null) {
        return;
      }
      QmzsSdkImpl.accountId = paramUserInfo.getAccountId();
      this.core.nickName = paramUserInfo.getNickName();
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("devCode", QmzsSdkImpl.getConfig(this.core)[0]);
        localJSONObject.put("ver", 1.1D);
        localJSONObject.put("gameId", QmzsSdkImpl.getConfig(this.core)[1]);
        localJSONObject.put("sId", paramUserInfo.getsId());
        localJSONObject.put("channel", "qmzs");
        localJSONObject.put("game_id", PhoneInfoUtil.getGameId(QmzsSdkImpl.getActivity(this.core)));
        CommonBackLoginInfo.getInstance().setSessionData(localJSONObject);
        CommonBackLoginInfo.getInstance().hasCheck = true;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      LoginManager.loginWithAccountAndGame(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getUserId(), QmzsSdkImpl.getUserName(this.core), "qmzs", QmzsSdkImpl.getCallBack(this.core));
      return;
    case 301: 
      LoginManager.notifyLoginResult(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getCallBack(this.core), -1);
    }
  }
  
  public void onResponse(int paramInt, String paramString, UserInfo paramUserInfo)
  {
    handleLoginResponse(paramInt, paramString, paramUserInfo);
  }
}
