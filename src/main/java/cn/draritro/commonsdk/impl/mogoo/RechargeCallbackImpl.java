/*
 * Receives the recharge result string and reports charge result -2 through the owning
 * GameLoginManager's callBack only when the string is null or empty; a non-empty result reports
 * nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.jiubang.game2324.RechargeCallBack;

class RechargeCallbackImpl implements RechargeCallBack
{
  final GameLoginManager owner;
  
  RechargeCallbackImpl(GameLoginManager manager)
  {
    owner = manager;
  }
  
  public void callback(String result)
  {
    if ((result == null) || (result.length() <= 0)) {
      LoginManager.notifyChargeResult(owner.callBack, -2);
    }
  }
}
