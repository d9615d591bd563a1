/*
 * Forwards an SDK version-check result to an optional Handler: an available update sends message 0
 * carrying the download URL, and no update sends empty message 1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.model.UpdateInfo;

final class UpdateCallBack2
  implements SGUpdateCallBackInf
{
  final Handler handler;

  UpdateCallBack2(Handler handler)
  {
    this.handler = handler;
  }
  public void onResult(UpdateInfo result) {
    if (result.isUpdate()) {
      String url = result.getUrl();
      // A null handler means the result is dropped without any message.
      if (this.handler != null) {
        Message msg = new Message();
        msg.obj = url;
        msg.what = 0;
        this.handler.sendMessage(msg);
      }
    }
    else if (this.handler != null)
      this.handler.sendEmptyMessage(1);
  }
}
