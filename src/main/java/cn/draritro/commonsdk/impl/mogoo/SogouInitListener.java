/*
 * Turns Sogou init results into initOnFinish calls on the callback held by the SdkContext. Failure
 * sends -1 with a fixed message, dropping the error code and text; success sends 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sogou.gamecenter.sdk.listener.InitCallbackListener;

class SogouInitListener implements InitCallbackListener {
    final SdkContext sdkContext;

    SogouInitListener(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void initFail(int errorCode, String errorMessage) {
        SdkContext.getCallBack(this.sdkContext).initOnFinish("初始化失败,获取参数失败", -1);
    }

    @Override
    public void initSuccess() {
        SdkContext.getCallBack(this.sdkContext).initOnFinish("初始化成功", 0);
    }
}
