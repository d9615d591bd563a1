/*
 * Listener for the platform's account-switch flow. It hands each login result to the owning
 * PpsSdkImpl, and only prints a message when the user leaves the platform or logs out.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.pps.sdk.listener.PPSPlatformListener;
import com.pps.sdk.platform.PPSPlatform;
import com.pps.sdk.services.PPSUser;

class PpsAccountListener extends PPSPlatformListener {
    private final PpsSdkImpl sdk;

    PpsAccountListener(PpsSdkImpl ppsSdk){
        this.sdk = ppsSdk;
    }

    @Override
    public void leavePlatform() {
        super.leavePlatform();
        System.out.println("离开PPS游戏联运平台");
    }

    @Override
    public void logout() {
        super.logout();
        // Prints only if the platform no longer reports a logged-in user once logout has run.
        if (!PPSPlatform.getInstance().isLogin()) {
            System.out.println("账号已经注销");
        }
    }

    @Override
    public void loginResult(int i, PPSUser pPSUser) {
        super.loginResult(i, pPSUser);
        sdk.handleLoginResult(i, pPSUser);
    }
}
