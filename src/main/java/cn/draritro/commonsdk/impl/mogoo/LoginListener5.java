/*
 * Sends the channel login dialog's results into MogooSdkImpl. A completed login passes its Bundle
 * to onLoginResult, and a cancel reports flag 2. Both error kinds log their code and message, then
 * report flag -1 through notifyResult.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;

import cn.draritro.commonsdk.util.DebugLog;

class LoginListener5 implements DialogListener {
    final MogooSdkImpl outer;

    LoginListener5(MogooSdkImpl mogooSdkImpl) {
        outer = mogooSdkImpl;
    }

    public void onCannel() {
        DebugLog.logDebug("MgLogin.onCannel");
        outer.notifyResult(2);
    }

    public void onComplete(Bundle loginInfo) {
        DebugLog.logDebug("MgLogin.onComplete");
        // onLoginResult builds the session JSON and starts the common account login.
        outer.onLoginResult(loginInfo);
    }

    public void onError(DialogError error) {
        DebugLog.logDebug("MgLogin.onError code=" + error.getMError() + "  msg=" + error.getMessage());
        outer.notifyResult(-1);
    }

    public void onMogooError(MogooError error) {
        DebugLog.logDebug("MgLogin.onMogooError code=" + error.getMErrorCode() + "  msg=" + error.getMErrorMessage());
        outer.notifyResult(-1);
    }

}
