/*
 * Provides an empty role-operation callback, passed to the SDK's upgradeRole, that ignores both
 * result kinds.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

final class UpgradeRoleCallBack
  implements SGRoleOptCallBackInf
{
  public void onCreate(SGResult result)
  {
  }

  public void onUpgrade(SGResult result)
  {
  }
}
