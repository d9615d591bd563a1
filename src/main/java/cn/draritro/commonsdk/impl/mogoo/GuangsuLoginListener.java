/*
 * Handles the Guangsu login result for GuangsuSdkAdapter: status 1 stores the user info on the
 * adapter and completes login through LoginManager with uid, username and channel "gs"; status 0
 * and 2 both report -1 via notifyResult, and any other status does nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.model.GSUserInfo;

class GuangsuLoginListener implements OnLoginListener {
    final GuangsuSdkAdapter owner;

    GuangsuLoginListener(GuangsuSdkAdapter _owner) {
        owner = _owner;
    }

    @Override
    public void loginCallback(int statusCode, GSUserInfo userInfo) {
        if (statusCode == 1) {
            // 登录成功
            DebugLog.logDebugWithTag("登录成功", "login");
            owner.userInfo = userInfo;
            LoginManager.loginWithAccountAndGame(owner.activity,
                    owner.userInfo.getUid(), owner.userInfo.getUsername(),
                    "gs", owner.callBack);

        } else if (statusCode == 0) {
            // 登录失败
            DebugLog.logDebugWithTag("登录失败", "login");
            owner.notifyResult(-1);
        } else if (statusCode == 2) {
            // 玩家取消登录
            owner.notifyResult(-1);
        }
    }
}
