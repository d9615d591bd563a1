/*
 * Handles the exit dialog. Choosing to continue does nothing, while choosing to exit tells the
 * game callback held by PptvSdkImpl with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.pptv.vassdk.plug.agent.Listener.ExitDialogListener;

class PptvExitListener implements ExitDialogListener {
    private final PptvSdkImpl sdk;

    PptvExitListener(PptvSdkImpl pptvSdk){
        this.sdk = pptvSdk;
    }

    public void onContinue() {
    }

    public void onExit() {
        sdk.callback.exitViewOnFinish("游戏退出", 0);
    }
}
