/*
 * Runnable that, on a worker thread, reports a role's extend data with the whole seconds since
 * FlamingoSdkAdapter.startTime, then uploads the role's level, id, name and server to the Flamingo
 * SDK, passing itself to PlayerInfoUploadCallback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

class RoleUploadTask implements Runnable {
    final FlamingoSdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData roleData;

    RoleUploadTask(FlamingoSdkAdapter owner, Activity activity, CommonSdkExtendData roleData) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.roleData = roleData;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a Looper, so each task needs a fresh
        // thread.
        Looper.prepare();
        // Integer division truncates: 90,500 ms since start reports 90 seconds.
        long onlineSeconds = (System.currentTimeMillis() - FlamingoSdkAdapter.startTime) / 1000;
        ExtendDataReporter.getInstance(this.activity).reportExtendData(FlamingoSdkAdapter.loginUin, this.roleData,
                onlineSeconds + "", "chacha1");
        PhoneInfoUtil.isFirst = true;

        GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
        playerInfo.mGameLevel = this.roleData.getRoleLevel();
        playerInfo.mPlayerId = this.roleData.getRoleId();
        playerInfo.mPlayerNickName = this.roleData.getRoleName();
        playerInfo.mServerId = this.roleData.getServceId();
        playerInfo.mServerName = this.roleData.getServceName();
        // The callback keeps this task, so the upload result can reach owner, activity and
        // roleData.
        GPApiFactory.getGPApi().uploadPlayerInfo(playerInfo, new PlayerInfoUploadCallback(this));
        // Quitting before loop lets loop deliver messages already due and then return, so the
        // thread ends rather than blocking.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
