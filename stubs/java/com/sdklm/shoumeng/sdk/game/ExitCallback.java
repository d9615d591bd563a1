/* Stand-in for the ShouMeng channel SDK's exit callback (outside code that can't be had here). */
package com.sdklm.shoumeng.sdk.game;

public interface ExitCallback {
    void onCancel();

    void onExit();
}
