/*
 * An SDK completion callback whose onComplete does nothing, so every result it receives is
 * discarded whether or not it is OK.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class InitServerCallBack extends SGCommonResult
{
  final LinyouSdkImpl sdk;

  InitServerCallBack(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }
  public void onComplete(SGResult result, Bundle bundle) {
  }
}
