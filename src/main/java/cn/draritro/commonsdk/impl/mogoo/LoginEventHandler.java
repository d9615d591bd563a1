/*
 * Handles the Huawei login result. When a successful result needs sign verification, it hands off
 * to a background AuthVerifyTask. An account switch reports success to the relogin callback.
 * Otherwise the player id and display name are stored on the adapter for later use. A failed
 * result reports login code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

class LoginEventHandler implements GameEventHandler {
    final HuaweiSdkAdapter owner;
    final Activity activity;

    LoginEventHandler(final HuaweiSdkAdapter owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public String getGameSign(final String s, final String s2, final String s3) {
        DebugLog.logDebug("getGameSign");
        return HuaweiSdkAdapter.sign(s + s2 + s3);
    }

    public void onResult(final Result result) {
        DebugLog.logDebug("login code:" + result.rtnCode + "  des:" + result.description + ".");
        if (result.rtnCode == 0) {
            // The cast assumes a successful login result is a UserResult.
            final UserResult userResult = (UserResult)result;
            // isAuth is a boxed value, so the null check keeps a missing flag from being unboxed.
            if (userResult.isAuth != null && (int)userResult.isAuth == 1) {
                DebugLog.logDebug("SDK\u901a\u77e5\u6e38\u620f\u9700\u8981\u5bf9\u9274\u6743\u7b7e\u540d\u8fdb\u884c\u6821\u9a8c");
                new Thread(new AuthVerifyTask(this, userResult)).start();
                return;
            }
            if (userResult.isChange != null && (int)userResult.isChange == 1) {
                DebugLog.logDebug("\u5207\u6362\u8d26\u53f7\u56de\u8c03");
                owner.callBack.ReloginOnFinish("\u5207\u6362\u6210\u529f", 0);
                return;
            }
            // These fields are what AuthVerifyTask later passes to the account-and-game login.
            owner.playerId = userResult.playerId;
            owner.displayName = userResult.displayName;
        }
        else {
            LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
        }
    }
}
