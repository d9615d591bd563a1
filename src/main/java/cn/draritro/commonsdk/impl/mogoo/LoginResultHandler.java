/*
 * Handles the platform login result. On code zero it caches the current user in the owner and
 * submits the session; otherwise it reports failure through the owner.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class LoginResultHandler implements AccountAPI.OnLoginResultListener {

    final SdkImpl owner;

    LoginResultHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void onLoginResult(int resultCode) {
        if (resultCode == 0) {
            owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
            if (owner.userInfo != null) {
                owner.submitLoginSession();
            }
        } else {
            owner.notifyLoginFailure();
        }
    }
}
