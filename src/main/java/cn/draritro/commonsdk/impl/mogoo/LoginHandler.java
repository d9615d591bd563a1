/*
 * Finishes the channel login on the handler's thread: when the message marks a finished login, it
 * records the backend user id, shows the SDK floating button and completes the login through
 * LoginManager; any other message reports failure.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.liulian.game.sdk.SdkManager;

class LoginHandler extends Handler {
    final LiulianCommonSdk owner;

    LoginHandler(LiulianCommonSdk owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // 200: login finished
        if (msg.what == 200) {
            CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
            LiulianCommonSdk.userId = info.userId;
            SdkManager.defaultSDK().showFloatingButton(LiulianCommonSdk.activity);
            // The backend user id is passed both as the account and as the name.
            LoginManager.loginWithAccount(LiulianCommonSdk.activity, LiulianCommonSdk.userId, LiulianCommonSdk.userId, this.owner.callBack);
            DebugLog.logDebug("登陆完成，显示悬浮窗");
        } else {
            // Any message code other than 200 reports -1 to the game callback.
            LoginManager.notifyLoginResult(LiulianCommonSdk.activity, this.owner.callBack, -1);
        }

    }
}
