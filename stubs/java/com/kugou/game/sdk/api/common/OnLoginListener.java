/* Stand-in for the Kugou game SDK's login listener (outside code that can't be had here). */
package com.kugou.game.sdk.api.common;

public interface OnLoginListener {
    void onLoginSuccess(String userId, String userName);

    void onLoginFailed(String message);
}
