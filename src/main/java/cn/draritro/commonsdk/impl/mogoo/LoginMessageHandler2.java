/*
 * Finishes a GSY login when a message whose what equals 200 arrives, and ignores every other code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.release.sdk.publicUtils.GSYSDK;

class LoginMessageHandler2 extends Handler {
    final SdkCore sdkCore;

    LoginMessageHandler2(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 200) {
            // Copies the checked user id into the static SdkCore.userId, which ChargeUploadTask
            // later sends. The id is passed as both account arguments before the float window is
            // shown.
            SdkCore.userId = CommonBackLoginInfo.getInstance().userId;
            LoginManager.loginWithAccount(this.sdkCore.activity, SdkCore.userId, SdkCore.userId, this.sdkCore.callBack);
            GSYSDK.getInstance().showFloatForce(this.sdkCore.activity);
            DebugLog.logDebug("登陆完成");
        }
    }
}
