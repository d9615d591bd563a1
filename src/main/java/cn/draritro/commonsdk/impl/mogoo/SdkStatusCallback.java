/*
 * Maps payment status codes to charge results: 223 reports 0, while 221 and 222 both report -2.
 * Any other code sends nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.cd.ll.game.sdk.SDKCallBackListener;

class SdkStatusCallback implements SDKCallBackListener
{
  final LiulianCommonSdk sdk;

  SdkStatusCallback(LiulianCommonSdk sdk)
  {
    this.sdk = sdk;
  }

  public void callBack(int code, String message)
  {
    switch (code){
    
    case 223:
        LoginManager.notifyChargeResult(this.sdk.getCallBack(), 0);
    	break;
    	
    case 221:        
        LoginManager.notifyChargeResult(this.sdk.getCallBack(), -2);
    	break;
    	
    case 222:      
        LoginManager.notifyChargeResult(this.sdk.getCallBack(), -2);
    	break;
    }
  }
}
