/*
 * Forwards the AnGuo SDK's initialization result to the CommonSdkCallBack held by the owning
 * AnGuoPlatform. Cancel and failure both report code -1 with the same failure message, and success
 * reports 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.anguotech.sdk.interfaces.InitCallBack;

class AnGuoInitCallback implements InitCallBack {

    final AnGuoPlatform owner;

    AnGuoInitCallback(AnGuoPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        DebugLog.logDebug("Init.onCancel");
        owner.callBack.initOnFinish("初始化失败,获取参数失败",
                -1);
    }

    @Override
    public void onFailed(String msg) {
        DebugLog.logDebug("Init.onFailed");
        owner.callBack.initOnFinish("初始化失败,获取参数失败",
                -1);
    }

    @Override
    public void onSuccess(String msg) {
        DebugLog.logDebug("Init.onSuccess");
        owner.callBack.initOnFinish("初始化成功", 0);
    }

}
