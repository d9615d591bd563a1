/*
 * Handles Unipay account events for an SdkImpl. After a switch it reloads the current user into
 * owner.userInfo, then either submits a login session or reports a login failure. On logout it
 * tells the owner's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipaySwitchAccountHandler implements AccountAPI.OnSwitchAccountResultListener {

    final SdkImpl owner;

    UnipaySwitchAccountHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void onError(int code, String msg) {
        System.out.println("onError" + msg);
    }

    public void onAccountSwitched() {
        // With no callback there is nowhere to report, so userInfo is left unchanged as well.
        if (owner.callBack != null) {
            try {
                owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
                if (owner.userInfo == null) {
                    owner.notifyLoginFailure();
                } else {
                    owner.submitLoginSession();
                }
            } catch (Exception e) {
                // An exception from the user lookup is handled the same way as a missing user.
                owner.notifyLoginFailure();
            }
        }
    }

    public void onLogout() {
        // Reports status 0 with a message saying the logout succeeded.
        owner.callBack.logoutOnFinish("注销成功", 0);
        System.out.println("onLogout");
    }
}
