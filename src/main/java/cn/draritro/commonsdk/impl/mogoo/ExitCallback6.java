package cn.draritro.commonsdk.impl.mogoo;

import com.diannaoban.sdk.iface.AnquCallbackListener;

class ExitCallback6
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  ExitCallback6(AnquSdkAdapter paramAnquSdkAdapter)
  {
    this.adapter = paramAnquSdkAdapter;
  }

  public void callback(int paramInt, String paramString)
  {
    if (-30 == paramInt)
      this.adapter.callBack.exitViewOnFinish("继续游戏", -1);
    while (5 != paramInt)
      return;
    this.adapter.callBack.exitViewOnFinish("游戏退出", 0);
  }
}
