/*
 * Completes Mzw SDK initialisation by reporting initOnFinish with 0 to the common callback; the
 * SDK's code and message are not inspected, so every result is reported the same way.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;

class MuzhiwanInitCallback implements MzwInitCallback {
    final CommonSdkCallBack callBack;
    final MuzhiwanCommonSdk adapter;

    MuzhiwanInitCallback(MuzhiwanCommonSdk adapter, CommonSdkCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void onResult(int code, String msg) {
        callBack.initOnFinish("初始化成功", 0);
    }
}
