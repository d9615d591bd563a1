/* Stand-in for the PPS channel SDK's listener, a class the game overrides (outside code that can't be had here). */
package com.pps.sdk.listener;

import com.pps.sdk.services.PPSUser;

public class PPSPlatformListener {
    public void leavePlatform() {
    }

    public void logout() {
    }

    public void loginResult(int result, PPSUser user) {
    }

    public void paymentResult(int result) {
    }
}
