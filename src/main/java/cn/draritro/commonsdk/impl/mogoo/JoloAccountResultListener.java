/*
 * Handles a login result: on success it copies the user fields from the returned intent into a
 * JoloUserInfo and stores it in the static JoloSdkAdapter.userInfo. It then passes the user id and
 * name to LoginManager with the owner's activity and callback. Any other result makes the owner
 * report a failed login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.jolo.account.Jolo;

class JoloAccountResultListener implements Jolo.onAccountResult {
    final JoloSdkAdapter owner;

    JoloAccountResultListener(JoloSdkAdapter owner) {
        this.owner = owner;
    }

    public void onAccount(int code, Intent intent) {
        // -1 is Activity.RESULT_OK
        if (code == -1 && intent != null) {
            String userName = intent.getStringExtra("user_name");
            String userId = intent.getStringExtra("user_id");
            String session = intent.getStringExtra("user_session");
            String accountSign = intent.getStringExtra("game_signature");
            String account = intent.getStringExtra("signature_string");
            JoloUserInfo info = new JoloUserInfo();
            info.setUserName(userName);
            info.setSession(session);
            info.setUserId(userId);
            info.setAccountSign(accountSign);
            info.setAccount(account);
            JoloSdkAdapter.userInfo = info;
            DebugLog.logDebug("onAccount account = " + account);
            DebugLog.logDebug("onAccount account_sign = " + accountSign);
            // An empty or missing user id leaves the new info stored but starts no game login and
            // reports no failure.
            if (!TextUtils.isEmpty(userId)) {
                // Appending an empty string turns a null user name into the text "null".
                LoginManager.loginWithAccountAndGame(owner.activity, userId + "", userName + "", "jolo", owner.callBack);
            }
        } else {
            owner.notifyLoginFailed();
        }

    }
}
