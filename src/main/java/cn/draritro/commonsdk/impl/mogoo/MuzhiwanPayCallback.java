/*
 * Maps Mzw payment result codes to the common charge result: 1 reports 0, codes 5 and -1 are only
 * logged, and any other code reports -1. Reports go through notifyResultOnUi, so the callback runs
 * on the UI thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

class MuzhiwanPayCallback extends MzwPayCallback {
    final MuzhiwanCommonSdk adapter;

    MuzhiwanPayCallback(MuzhiwanCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int code, MzwOrder order) {
        DebugLog.logDebug("支付结果:"+code+"_order:"+order);
        switch (code) {
            case 5:
                DebugLog.logDebug("支付完成");
                break;

            case 1:
                DebugLog.logDebug("支付成功");
                adapter.notifyResultOnUi(0);
                break;
            case -1:
                DebugLog.logDebug("支付发起");
                break;
            default:
                DebugLog.logDebug("支付失败");
                adapter.notifyResultOnUi(-1);
                break;
        }
    }


}
