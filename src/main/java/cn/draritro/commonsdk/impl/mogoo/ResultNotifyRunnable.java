/*
 * Delivers a charge result code to the common callback; MuzhiwanCommonSdk posts it to the UI
 * thread so the callback runs there.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

class ResultNotifyRunnable implements Runnable {
    final int code;
    final MuzhiwanCommonSdk adapter;

    ResultNotifyRunnable(MuzhiwanCommonSdk adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void run() {
        LoginManager.notifyChargeResult(adapter.callBack, code);
    }
}
