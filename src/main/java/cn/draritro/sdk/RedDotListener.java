/*
 * Receives the result of a red dot check and forwards it to the FloatController singleton only
 * when an update or a red dot is flagged.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.api.ResultCallback;
import cn.draritro.sdk.ui.floatview.FloatController;
import cn.draritro.sdk.util.Logger;

/**
 * 红点检查结果回调
 *
 */
class RedDotListener implements ResultCallback {
    final SessionTask manager;

    RedDotListener(SessionTask manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(boolean needUpdate, boolean hasRedDot) {
        if (needUpdate || hasRedDot) {
            Logger.d("检测到红点需要更新");
            // Both flags are passed on as received.
            FloatController.getInstance().updateRedDot(needUpdate, hasRedDot);
        } else {
            Logger.d("红点无需更新");
        }
    }

}
