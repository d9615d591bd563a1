package cn.draritro.commonsdk.impl.mogoo;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

final class UpgradeRoleCallBack
  implements SGRoleOptCallBackInf
{
  public void onCreate(SGResult arg0)
  {
  }

  public void onUpgrade(SGResult arg0)
  {
  }
}
