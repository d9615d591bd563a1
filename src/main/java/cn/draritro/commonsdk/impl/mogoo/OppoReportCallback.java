/*
 * Receives the result of reporting user game info to the GameCenterSDK and only logs it; the
 * logged text is fixed and includes neither resultMsg nor resultCode.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.nearme.game.sdk.callback.ApiCallback;

class OppoReportCallback implements ApiCallback {
    final OppoCommonSdk adapter;

    OppoReportCallback(OppoCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String resultMsg) {
        DebugLog.logDebug("doReportUserGameInfoData.onSuccess.resultMsg");
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        DebugLog.logDebug("doReportUserGameInfoData.onFailure.resultMsg");
    }
}
