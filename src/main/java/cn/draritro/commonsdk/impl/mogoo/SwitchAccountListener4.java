/*
 * Handles an account switch from the qmzs SDK. On code 300 with a user, it stores the new
 * identity, tells the game through ReloginOnFinish with 4, refreshes the shared
 * CommonBackLoginInfo singleton and restarts the login. Any other code, or a missing user, does
 * nothing beyond logging the message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

class SwitchAccountListener4
  implements IResponse<UserInfo>
{
  final QmzsSdkImpl core;
  
  SwitchAccountListener4(QmzsSdkImpl sdk)
  {
    this.core = sdk;
  }
  
  public void handleSwitchAccount(int code, String msg, UserInfo userInfo)
  {
    System.out.println("msg:" + msg);
    switch (code)
    {
    default: 
      return;
    case 300: 
      if (userInfo == null) {
        break;
      }
      QmzsSdkImpl.accountId = userInfo.getAccountId();
      this.core.nickName = userInfo.getNickName();
      QmzsSdkImpl.getCallBack(this.core).ReloginOnFinish("切换账号成功", 4);
      // The singleton fields are filled before startLogin, which receives that same instance;
      // statusCode is set to 0, isChangeUser to true, and the timestamp to the current time in
      // milliseconds as text.
      CommonBackLoginInfo.getInstance().userId = QmzsSdkImpl.getUserId();
      CommonBackLoginInfo.getInstance().statusCode = 0;
      CommonBackLoginInfo.getInstance().isChangeUser = true;
      CommonBackLoginInfo.getInstance().userName = QmzsSdkImpl.getUserName(this.core);
      CommonBackLoginInfo.getInstance().timestamp = (System.currentTimeMillis() + "");
      LoginManager.startLogin(QmzsSdkImpl.getActivity(this.core), CommonBackLoginInfo.getInstance(), "qmzs", QmzsSdkImpl.getCallBack(this.core));
      return;
    }
  }
  
  public void onResponse(int code, String msg, UserInfo userInfo)
  {
    handleSwitchAccount(code, msg, userInfo);
  }
}
