/*
 * Receives the outcome of the LoginManager.loginWithHandler call started by QmyxLoginListener.
 * When what is 200, it copies the user id from the CommonBackLoginInfo singleton into the static
 * QmyxSdkAdapter.sUserId and completes the account login, passing that id as both account and
 * name. Any other value reports login result -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

class QmyxLoginHandler extends Handler
{
  final QmyxSdkAdapter owner;
  
  QmyxLoginHandler(QmyxSdkAdapter adapter)
  {
    owner = adapter;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    if (message.what == 200)
    {
      // sUserId must be set first, because getUserId on the next line reads this static field.
      QmyxSdkAdapter.sUserId = CommonBackLoginInfo.getInstance().userId;
      LoginManager.loginWithAccount(QmyxSdkAdapter.getActivity(owner), QmyxSdkAdapter.getUserId(), QmyxSdkAdapter.getUserId(), QmyxSdkAdapter.getCallBack(owner));
    }
    else
    {
      LoginManager.notifyLoginResult(QmyxSdkAdapter.getActivity(owner), QmyxSdkAdapter.getCallBack(owner), -1);
    }
  }
}
