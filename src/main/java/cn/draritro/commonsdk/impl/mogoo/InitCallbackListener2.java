/*
 * Turns the channel's init result into the common callback. Code 200 reports success (0), and any
 * other code reports failure (-1).
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.mogoo.appserver.MGCallbackListener;

class InitCallbackListener2 implements MGCallbackListener {
    final CommonSdkCallBack callBack;
    final MogooSdkImpl outer;

    InitCallbackListener2(MogooSdkImpl mogooSdkImpl, CommonSdkCallBack pCallBack) {
        outer = mogooSdkImpl;
        callBack = pCallBack;
    }

    public void callback(int code, String message) {
        // Only the numeric code decides the result; the message argument is not read.
        if (code == 200)
            callBack.initOnFinish("初始化成功", 0);
        else
            callBack.initOnFinish("初始化失败", -1);
    }

}
