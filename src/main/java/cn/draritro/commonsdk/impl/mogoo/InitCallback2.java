/*
 * Relays the channel SDK's initialization result to the game callback: code 0 becomes initOnFinish
 * with status 0, and every other code becomes status -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import cn.draritro.commonsdk.util.DebugLog;

import com.bykernel.sdk.KNCallbackListener;

class InitCallback2 implements KNCallbackListener {
    final KenoCommonSdk owner;
    final CommonSdkCallBack callBack;

    InitCallback2(KenoCommonSdk owner, CommonSdkCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void callback(int code, String msg) {
        DebugLog.logDebugWithTag("KenoSDKAPI", "KenoSDKAPI初始化接口返回数据 msg:" + msg + ",code:" + code + "\n");
        // Code 1 and any other non-zero code both report -1 and differ only in the message text.
        switch (code) {
            case 0:
                this.callBack.initOnFinish("初始化成功", 0);
                break;
            case 1:
                this.callBack.initOnFinish("初始失败", -1);
                break;
            default:
                this.callBack.initOnFinish("初始化失败", -1);
        }

    }
}
