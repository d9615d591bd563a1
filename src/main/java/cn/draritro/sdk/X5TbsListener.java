/*
 * Receives QbSdk download, install and progress events and only logs the integer each event
 * reports. The core reference is never read.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.util.Logger;

import com.tencent.smtt.sdk.TbsListener;

class X5TbsListener implements TbsListener {

    final SdkCore core;

    X5TbsListener(SdkCore core) {
        this.core = core;
    }

    @Override
    public void onDownloadFinish(int i) {
        Logger.d("X5 onDownloadFinish is " + i);
    }

    @Override
    public void onInstallFinish(int i) {
        // Unlike the other two handlers, this one logs with an explicit tag.
        Logger.d("app", "onInstallFinish is " + i);
    }

    @Override
    public void onDownloadProgress(int i) {
        Logger.d("X5 onDownloadProgress:" + i);
    }
}
