/*
 * Receives the result of MiCommplatform.miLogin and routes it to XiaomiSdk: success stores the
 * account and posts message 10000 to the SDK handler, -102 posts 20000, and any other code fails
 * the login directly on the listener's thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import cn.draritro.commonsdk.util.DebugLog;

class LoginListener4 implements OnLoginProcessListener {
    final XiaomiSdk sdk;

    LoginListener4(XiaomiSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        DebugLog.logDebug(code);
        switch (code) {
            case 0:
                // Stored statically so the handler and the extend-data task can read this account
                // later.
                XiaomiSdk.account = accountInfo;
                sdk.handler.sendEmptyMessage(10000);
                break;
            case -102:
                sdk.handler.sendEmptyMessage(20000);
                break;
            default:
                sdk.notifyLoginFailed();
                break;
        }
    }
}
