/*
 * Translates the channel SDK's initialization outcome into the common callback: failure reports
 * code -1 and success code 0, each with a fixed message, while the SDK's own description is only
 * written to the debug log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.DebugLog;

import com.android.fanyue.sdk.apiinterface.InitCallBack;

/**
 * 初始化 结果回调
 */
class InitCallbackWrapper implements InitCallBack {

    private final Sdk65Adapter owner;
    private final CommonSdkCallBack callBack;

    InitCallbackWrapper(Sdk65Adapter sdk65Adapter, CommonSdkCallBack callBack2) {
        owner = sdk65Adapter;
        this.callBack = callBack2;
    }

    @Override
    public void initFaile(String description) {
        // Appending an empty string makes a null description print as "null".
        DebugLog.logDebug(description + "");
        callBack.initOnFinish("初始化失败", -1);
    }

    @Override
    public void initSuccess(String description) {
        DebugLog.logDebug(description + "");
        callBack.initOnFinish("初始化成功", 0);
    }
}
