/*
 * Implements SDKCallBackListener where no result handling is needed: callBack ignores every code
 * and message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.cd.ll.game.sdk.SDKCallBackListener;

class EmptyCallback implements SDKCallBackListener
{
  final LiulianCommonSdk sdk;

  EmptyCallback(LiulianCommonSdk sdk)
  {
    this.sdk = sdk;
  }

  public void callBack(int code, String message)
  {
  }
}
