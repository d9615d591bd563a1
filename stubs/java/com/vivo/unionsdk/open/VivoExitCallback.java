/* Stand-in for the vivo union SDK's exit dialog callback (outside code that can't be had here). */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
