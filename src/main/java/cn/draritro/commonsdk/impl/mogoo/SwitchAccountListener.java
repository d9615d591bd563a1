/*
 * Handles account-switch dialog results the same way as login. A completed switch goes to
 * onLoginResult to start a new session, and a cancel reports flag 2. Errors log their code and
 * message, then report flag -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;

import cn.draritro.commonsdk.util.DebugLog;

class SwitchAccountListener implements DialogListener {
    final MogooSdkImpl outer;

    SwitchAccountListener(MogooSdkImpl mogooSdkImpl) {
        outer = mogooSdkImpl;
    }

    public void onCannel() {
        DebugLog.logDebug("MgSwitchAccount.onCannel");
        outer.notifyResult(2);
    }

    public void onComplete(Bundle logInfo) {
        DebugLog.logDebug("MgSwitchAccount.onComplete");
        outer.onLoginResult(logInfo);
    }

    public void onError(DialogError error) {
        // The log text uses the MgLogin prefix, so switch errors show up as login errors in the
        // log.
        DebugLog.logDebug("MgLogin.onError code=" + error.getMError() + "  msg=" + error.getMessage());
        outer.notifyResult(-1);
    }

    public void onMogooError(MogooError error) {
        DebugLog.logDebug("MgLogin.onMogooError code=" + error.getMErrorCode() + "  msg=" + error.getMErrorMessage());
        outer.notifyResult(-1);
    }

}
