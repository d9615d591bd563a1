/*
 * Pre-initialization callback for QbSdk that only writes debug log lines when view and core setup
 * finish. The stored core is unused.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.QbSdk;

class X5PreInitListener implements QbSdk.PreInitCallback {

    final SdkCore core;

    X5PreInitListener(SdkCore core) {
        this.core = core;
    }

    @Override
    public void onViewInitFinished(boolean b) {
        Logger.d("X5 onViewInitFinished is " + b);
    }

    @Override
    public void onCoreInitFinished() {
        Logger.d("X5 InitFinished");
    }
}
