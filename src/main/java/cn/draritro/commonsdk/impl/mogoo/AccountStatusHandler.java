/*
 * Handles account changes raised by the Unipay platform for an SdkImpl. A switch reloads the
 * current user, reports it and resubmits the login session. A logout goes straight to the game
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class AccountStatusHandler implements AccountAPI.OnAccountStatusChangedListener {

    final SdkImpl owner;

    AccountStatusHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void onAccountSwitched() {
        if (owner.callBack != null) {
            try {
                owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
                // A null user means no report and no session, and any exception is swallowed.
                if (owner.userInfo != null) {
                    owner.callBack.ReloginOnFinish("切换帐号成功", 4);
                    owner.submitLoginSession();
                }
            } catch (Exception e) {
            }
        }
    }

    public void onLogout() {
        owner.callBack.logoutOnFinish("注销成功", 0);
    }
}
