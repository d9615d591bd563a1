/*
 * Runs SDK initialisation on a worker thread after a three-second wait, reporting through
 * NubiaInitCallback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.util.DebugLog;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;

class SdkInitTask implements Runnable{
    final Activity activity;
    final NubiaSdkImpl sdk;
    final AppInfo appInfo;
    SdkInitTask(NubiaSdkImpl sdk, Activity activity, AppInfo appInfo) {
        this.sdk=sdk;
        this.activity=activity;
        this.appInfo=appInfo;
    }
    @Override
    public void run() {
        // Android needs a Looper on a thread before a Handler is created there.
        Looper.prepare();
        try {
            DebugLog.logDebug("延迟3秒调用初始化");
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GameSdk.initSdk(activity, appInfo, new NubiaInitCallback(this));
        // quitSafely before loop makes loop deliver messages already due and then return, so the
        // thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
