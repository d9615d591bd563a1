/*
 * Maps chsdk payment outcomes onto LoginManager.notifyChargeResult for the adapter's callback.
 * Success reports 0, failure reports -2, and the message text is dropped in both cases.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.chsdk.api.PayCallBack;

class PayCallbackAdapter implements PayCallBack {
    final ChSdkAdapter adapter;

    PayCallbackAdapter(ChSdkAdapter chsdkadapter) {
        adapter = chsdkadapter;
    }

    @Override
    public void failed(String message) {
        LoginManager.notifyChargeResult(ChSdkAdapter.getCallBack(adapter), -2);
    }

    @Override
    public void success(String message) {
        LoginManager.notifyChargeResult(ChSdkAdapter.getCallBack(adapter), 0);
    }
}
