package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.diannaoban.sdk.bean.PayArgs;
import com.diannaoban.sdk.iface.AnquCallbackListener;

class PayCallback7
  implements AnquCallbackListener<PayArgs>
{
  final AnquSdkAdapter adapter;

  PayCallback7(AnquSdkAdapter paramAnquSdkAdapter)
  {
    this.adapter = paramAnquSdkAdapter;
  }

  public void callback(int paramInt, PayArgs paramPayArgs)
  {
    if (paramInt == 2)
      LoginManager.notifyChargeResult(this.adapter.callBack, 0);
    if (paramInt == -50)
      LoginManager.notifyChargeResult(this.adapter.callBack, -2);
    if (paramInt == -1)
      LoginManager.notifyChargeResult(this.adapter.callBack, -2);
  }
}
