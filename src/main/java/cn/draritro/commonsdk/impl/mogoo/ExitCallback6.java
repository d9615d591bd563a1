/*
 * Turns the SDK's exit-dialog result into an exitViewOnFinish call: -30 reports continuing the
 * game with -1, 5 reports quitting with 0, and any other code reports nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.diannaoban.sdk.iface.AnquCallbackListener;

class ExitCallback6
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  ExitCallback6(AnquSdkAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void callback(int code, String msg)
  {
    if (-30 == code)
      this.adapter.callBack.exitViewOnFinish("继续游戏", -1);
    while (5 != code)
      return;
    this.adapter.callBack.exitViewOnFinish("游戏退出", 0);
  }
}
