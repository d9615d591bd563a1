/*
 * Maps SDK pay results to LoginManager charge results: 2 becomes 0, while -50 and -1 both become
 * -2, and any other code sends no charge result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.diannaoban.sdk.bean.PayArgs;
import com.diannaoban.sdk.iface.AnquCallbackListener;

class PayCallback7
  implements AnquCallbackListener<PayArgs>
{
  final AnquSdkAdapter adapter;

  PayCallback7(AnquSdkAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void callback(int code, PayArgs payArgs)
  {
    if (code == 2)
      LoginManager.notifyChargeResult(this.adapter.callBack, 0);
    if (code == -50)
      LoginManager.notifyChargeResult(this.adapter.callBack, -2);
    if (code == -1)
      LoginManager.notifyChargeResult(this.adapter.callBack, -2);
  }
}
