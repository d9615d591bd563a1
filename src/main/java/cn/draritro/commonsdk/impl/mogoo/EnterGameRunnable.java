/*
 * Runs on a worker thread once a role enters the game. It reports the extend data and the seconds
 * elapsed since login started, sets the first-entry flag in PhoneInfoUtil, then passes the role's
 * server and level details to the channel SDK's enterGame.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.api.CHSdk;

class EnterGameRunnable implements Runnable {
    final ChSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;

    EnterGameRunnable(ChSdkAdapter chsdkadapter, Activity activity1, CommonSdkExtendData commonsdkextenddata) {
        adapter = chsdkadapter;
        activity = activity1;
        extendData = commonsdkextenddata;
    }

    @Override
    public void run() {
        // Gives this thread a looper, which the channel SDK call may need for its callbacks.
        Looper.prepare();
        // Elapsed milliseconds become whole seconds, so 12500 ms is reported as "12".
        long l = System.currentTimeMillis() - ChSdkAdapter.getLoginStartTime();
        ExtendDataReporter.getInstance(activity).report(ChSdkAdapter.getUserId(), extendData, (new StringBuilder()).append(l / 1000L).append("").toString(), "ch");
        PhoneInfoUtil.isFirst = true;
        CHSdk.enterGame(extendData.getServceId(), extendData.getServceName(), extendData.getRoleId(), extendData.getRoleName(), Integer.parseInt(extendData.getRoleLevel()), new EnterGameCallbackAdapter(this));
        // quitSafely before loop makes loop deliver the messages already due and then return, so
        // the thread ends instead of blocking.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
