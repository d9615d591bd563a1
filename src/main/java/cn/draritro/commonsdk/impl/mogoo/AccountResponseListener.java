/*
 * Turns account responses from the qmzs SDK into the common login flow. On code 300 with a user,
 * it stores the account id and nickname on QmzsSdkImpl and then logs in through LoginManager.
 * Codes 202, 301 and 302 report a login result of -1, and any other code is only logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

class AccountResponseListener
  implements IResponse<UserInfo>
{
  final QmzsSdkImpl core;
  
  AccountResponseListener(QmzsSdkImpl core)
  {
    this.core = core;
  }
  
  public void handleAccountResponse(int code, String msg, UserInfo userInfo)
  {
    System.out.println("msg:" + msg);
    switch (code)
    {
    default: 
      return;
    case 300: 
      // A success code without user data stops here, so the callback gets no login result.
      if (userInfo == null) {
        return;
      }
      QmzsSdkImpl.accountId = userInfo.getAccountId();
      this.core.nickName = userInfo.getNickName();
      LoginManager.loginWithAccountAndGame(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getUserId(), QmzsSdkImpl.getUserName(this.core), "qmzs", QmzsSdkImpl.getCallBack(this.core));
      return;
    case 202: 
    case 301: 
    case 302: 
      LoginManager.notifyLoginResult(QmzsSdkImpl.getActivity(this.core), QmzsSdkImpl.getCallBack(this.core), -1);
    }
  }
  
  public void onResponse(int code, String msg, UserInfo userInfo)
  {
    handleAccountResponse(code, msg, userInfo);
  }
}
