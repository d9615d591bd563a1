/* Stand-in for the Kugou game SDK's exit dialog listener (outside code that can't be had here). */
package com.kugou.game.sdk.api.common;

public interface OnExitListener {
    void onDialogDismiss();

    void exitGame(int btnId);
}
