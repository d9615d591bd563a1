/*
 * Handles logout results: code 4 reports success with 0 to the game and immediately starts a new
 * SDK login with the last stored activity and loginInfo. Any other code is only logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import com.diannaoban.sdk.iface.AnquCallbackListener;

class LogoutCallback5
  implements AnquCallbackListener<String>
{
  final AnquSdkAdapter adapter;

  LogoutCallback5(AnquSdkAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void callback(int code, String data)
  {
    if (code == 4)
    {
      System.out.println("::::status code==::::" + code);
      Log.e("123", "注销成功");
      this.adapter.callBack.logoutOnFinish("注销成功", 0);
      this.adapter.login(this.adapter.activity, this.adapter.loginInfo);
      return;
    }
    Log.e("123", "注销失败");
  }
}
