/*
 * Turns exit-dialog codes into exitViewOnFinish calls: 241 and 243 report exit with 0, 242 reports
 * continue with -1, and any other code is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.cd.ll.game.sdk.SDKCallBackListener;

class ExitViewCallback implements SDKCallBackListener 
{
  final LiulianCommonSdk sdk;

  ExitViewCallback(LiulianCommonSdk sdk)
  {
    this.sdk = sdk;
  }

  public void callBack(int code, String message)
  {
    switch (code)
    {
    case 241:
      this.sdk.getCallBack().exitViewOnFinish("游戏退出", 0);
      break;
    case 242:
      this.sdk.getCallBack().exitViewOnFinish("继续游戏", -1);
      break;
    case 243:
      this.sdk.getCallBack().exitViewOnFinish("游戏退出", 0);
      break;
          
	default:
		break;
    }
  }
}
