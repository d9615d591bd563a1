/*
 * Handles the init result codes by forwarding them to the game callback held by the
 * LiulianCommonSdk instance. Code 101 logs the channel and reports success with 0. Code 103
 * reports a parameter failure with -1. Any other code is only written to the debug log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.DebugLog;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.liulian.game.sdk.SdkManager;

class InitCallback3 implements SDKCallBackListener
{
  final LiulianCommonSdk sdk;

  InitCallback3(LiulianCommonSdk sdk)
  {
    this.sdk = sdk;
  }

  public void callBack(int code, String message)
  {
	  DebugLog.logDebug("init callBack code = " +code);
      switch (code) {
    
      case 101:
  	  	 DebugLog.logDebug("初始化成功");
    	 Log.i("ztq","当前渠道为："+SdkManager.getChannel());
         this.sdk.getCallBack().initOnFinish("初始化成功",0);
         break;
         
      case 103:
    	  DebugLog.logDebug("初始化失败,获取参数失败");
    	  this.sdk.getCallBack().initOnFinish("初始化失败,获取参数失败",-1);
         break;
		}
  }
}
