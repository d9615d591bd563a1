/*
 * When the chsdk API signals exit, reports status 0 with a fixed message to the callback that
 * ChSdkAdapter.getCallBack returns for the held adapter.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.chsdk.api.ExitCallBack;

class ExitCallbackAdapter implements ExitCallBack {
    final ChSdkAdapter adapter;

    ExitCallbackAdapter(ChSdkAdapter chsdkadapter) {
        adapter = chsdkadapter;
    }

    @Override
    public void exit() {
        ChSdkAdapter.getCallBack(adapter).exitViewOnFinish("\u9000\u51FA\u6E38\u620F", 0);
    }
}
