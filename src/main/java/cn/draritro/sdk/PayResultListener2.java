/*
 * Receives the string result of an API call, logs it, and forwards it to the manager's doPay with
 * the activity and pay info captured at construction.
 */
package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.util.Logger;

class PayResultListener2 implements ApiCallback2 {

    final SdkCenterManger manager;
    final Activity activity;
    /**
     * This field is final, so every result this instance receives is paired with the same pay
     * info.
     */
    final KkkPayInfo payInfo;

    PayResultListener2(SdkCenterManger manager, Activity activity, KkkPayInfo payInfo) {
        this.manager = manager;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void onResult(String s) {
        Logger.d("result:" + s);
        manager.doPay(activity, payInfo, s);
    }
}
