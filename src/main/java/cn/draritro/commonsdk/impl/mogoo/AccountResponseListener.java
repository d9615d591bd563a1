package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

class AccountResponseListener
  implements IResponse<UserInfo>
{
  final QmzsSdkImpl core;
  
  AccountResponseListener(QmzsSdkImpl paramQmzsSdkImpl)
  {
    this.core = paramQmzsSdkImpl;
  }
  
  public void handleAccountResponse(int paramInt, String paramString, UserInfo paramUserInfo)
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
      LoginManager.loginWithAccountAndGame(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getUserId(), QmzsSdkImpl.getUserName(this.core), "qmzs", QmzsSdkImpl.getCallBack(this.core));
      return;
    case 202: 
    case 301: 
    case 302: 
      LoginManager.notifyLoginResult(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getCallBack(this.core), -1);
    }
  }
  
  public void onResponse(int paramInt, String paramString, UserInfo paramUserInfo)
  {
    handleAccountResponse(paramInt, paramString, paramUserInfo);
  }
}
