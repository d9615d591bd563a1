/* Stand-in for the vivo union SDK's login callback (outside code that can't be had here). */
package com.vivo.unionsdk.open;

public interface VivoLoginCallback {
    void onLoginSuccess(String openId, String userName);

    void onLoginFailed(String message);
}
