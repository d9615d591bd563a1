/*
 * Receives the Jiubang login result. Code 1 stores the token in the static loginToken and the
 * session id on the manager, and marks a relogin as pending; any other code cancels through
 * notifyCancel.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.jiubang.game2324.LoginCallBack;

class JiubangLoginCallback implements LoginCallBack {
    final GameLoginManager gameLoginManager;

    JiubangLoginCallback(GameLoginManager gameLoginManager) {
        this.gameLoginManager = gameLoginManager;
    }

    @Override
    public void callback(int resultCode, String token, String sessionId) {
        if (resultCode == 1) {
            this.gameLoginManager.reloginPending = true;
            GameLoginManager.loginToken = token;
            this.gameLoginManager.sessionId = sessionId;
            return;
        }
        this.gameLoginManager.notifyCancel();
    }
}
