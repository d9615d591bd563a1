/*
 * Reports the SDK's init result to the game's callback: an OK result sends code 0, and a null or
 * failed one sends -1. A static flag on LinyouSdkImpl records whether initialization succeeded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class InitResultCallBack extends SGCommonResult
{
  final LinyouSdkImpl sdk;

  InitResultCallBack(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }
  public void onComplete(SGResult result, Bundle bundle) {
    if (result != null) {
      boolean ok = result.isOK();
      if (ok) {
        this.sdk.callBack.initOnFinish("初始化成功", 0);
        LinyouSdkImpl.initialized = true;
        return;
      }
    }
    // A null result and a non-OK result both reach this line.
    this.sdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
    LinyouSdkImpl.initialized = false;
  }
}
