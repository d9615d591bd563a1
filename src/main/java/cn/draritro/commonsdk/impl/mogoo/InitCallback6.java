package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import com.diannaoban.sdk.AnquGameSDK;
import com.diannaoban.sdk.iface.AnquCallbackListener;

class InitCallback6
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  InitCallback6(AnquSdkAdapter paramAnquSdkAdapter)
  {
    this.adapter = paramAnquSdkAdapter;
  }

  public void callback(int paramInt, String paramString)
  {
    String str = "AnquGameSDK初始化接口返回的数据- msg:" + paramString + ",code:" + paramInt + "\n";
    Log.e("AnquGameSDK", str);
    switch (paramInt)
    {
    case -20:
      this.adapter.callBack.initOnFinish("初始化失败,获取参数失败", -1);
      break;
    case 1:
      AnquGameSDK.defaultSDK().setIsdebugmode(true);
      try
      {
        AnquGameSDK.defaultSDK().setLogoutCallbackListener(this.adapter.logoutListener);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      this.adapter.callBack.initOnFinish("初始化成功", 0);
      break;
    default:
      break;
    }
  }
}
