/*
 * Handles the SDK's init result: -20 reports failure with -1, and 1 turns on SDK debug mode,
 * registers the adapter's logoutListener for SDK-initiated logouts and reports success with 0.
 * Other codes are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import com.diannaoban.sdk.AnquGameSDK;
import com.diannaoban.sdk.iface.AnquCallbackListener;

class InitCallback6
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  InitCallback6(AnquSdkAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void callback(int code, String msg)
  {
    String logText = "AnquGameSDK初始化接口返回的数据- msg:" + msg + ",code:" + code + "\n";
    Log.e("AnquGameSDK", logText);
    switch (code)
    {
    case -20:
      this.adapter.callBack.initOnFinish("初始化失败,获取参数失败", -1);
      break;
    case 1:
      AnquGameSDK.defaultSDK().setIsdebugmode(true);
      // A failure to register is only printed, so success is still reported.
      try
      {
        AnquGameSDK.defaultSDK().setLogoutCallbackListener(this.adapter.logoutListener);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      this.adapter.callBack.initOnFinish("初始化成功", 0);
      break;
    default:
      break;
    }
  }
}
