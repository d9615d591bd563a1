/*
 * Passes the draritro SDK init result on to the game callback. Code 0 reports success with 0, and
 * any other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import cn.draritro.sdk.api.InitCallBack;

class InitCallBackAdapter implements InitCallBack {
    final KkkSdkImpl outer;

    InitCallBackAdapter(KkkSdkImpl outer) {
        this.outer = outer;
    }

    @Override // cn.draritro.sdk.api.InitCallBack
    public void callback(int code, String desc) {
        DebugLog.logDebug("code: " + code + " ,desc: " + desc);
        if (code == 0) {
            KkkSdkImpl.getSdkCallBack().initOnFinish("初始化成功", 0);
        } else {
            KkkSdkImpl.getSdkCallBack().initOnFinish("初始化失败", -1);
        }
    }
}
