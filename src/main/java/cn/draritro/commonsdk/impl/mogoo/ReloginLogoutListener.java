/*
 * Relogs in by logging out first. Logout code 1 clears the user and calls the owner's login again
 * with the login info kept at construction. Any other code reports -1 through notifyResult.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.guangsu.platform.listener.OnLogoutListener;

class ReloginLogoutListener implements OnLogoutListener {
    final GuangsuSdkAdapter owner;
    final CommonSdkLoginInfo loginInfo;

    ReloginLogoutListener(GuangsuSdkAdapter owner, CommonSdkLoginInfo info) {
        this.owner = owner;
        this.loginInfo = info;
    }

    public void logoutCallback(int code) {
        if (code == 1) {
            // logged out: clear the user and start a new login
            owner.userInfo = null;
            owner.login(owner.activity, this.loginInfo);
        } else {
            owner.notifyResult(-1);
        }

    }
}
