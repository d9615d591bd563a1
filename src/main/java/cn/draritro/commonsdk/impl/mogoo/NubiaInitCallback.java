package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.DebugLog;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class NubiaInitCallback extends CallbackListener<Bundle> {
    final SdkInitTask initTask;
    NubiaInitCallback(SdkInitTask initTask) {
        this.initTask=initTask;
    }

    @Override
    public void callback(int i, Bundle bundle) {
        if (i == 0) {
            initTask.sdk.callBack.initOnFinish("初始化成功",0);
        } else {
            String errMsg = "sdk初始化失败（" + i + "）";
            DebugLog.logDebug("初始化失败 " + errMsg);
            if(i==36){
                DebugLog.logDebug("code 36:联运组件未安装，当作初始化成功");
                initTask.sdk.callBack.initOnFinish("初始化成功",0);
            }else{
                initTask.sdk.callBack.initOnFinish("初始化失败,获取参数失败",-1);
            }
        }
    }
}
