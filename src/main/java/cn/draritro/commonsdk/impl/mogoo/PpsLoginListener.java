/*
 * Listener for the platform's login flow. It prints when the user leaves the platform and passes
 * every login result to PpsSdkImpl.handleLoginResult.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.pps.sdk.listener.PPSPlatformListener;
import com.pps.sdk.services.PPSUser;

class PpsLoginListener extends PPSPlatformListener {
    private final PpsSdkImpl sdk;

    PpsLoginListener(PpsSdkImpl ppsSdk){
        this.sdk = ppsSdk;
    }

    @Override
    public void leavePlatform() {
        super.leavePlatform();
        System.out.println("离开PPS游戏联运平台");
    }

    @Override
    public void loginResult(int i, PPSUser pPSUser) {
        super.loginResult(i, pPSUser);
        sdk.handleLoginResult(i, pPSUser);
    }
}
