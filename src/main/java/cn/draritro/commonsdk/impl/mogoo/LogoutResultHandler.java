/*
 * Passes the platform's logout result to the game callback. Only on success does it clear the
 * owner's cached user, which stops extend data from being submitted.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unipay.account.AccountAPI;

class LogoutResultHandler implements AccountAPI.OnLogoutResultListener {

    final SdkImpl owner;

    LogoutResultHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void onLogoutResult(int resultCode, String msg) {
        if (resultCode == 0) {
            owner.callBack.logoutOnFinish("注销成功", 0);
            owner.userInfo = null;
        } else {
            owner.callBack.logoutOnFinish("注销失败", -1);
        }
    }
}
