/* Stand-in for the Coolpad game assistant (floating helper) (outside code that can't be had here). */
package com.coolcloud.uac.android.gameassistplug;

public class GameAssistApi {
    private SwitchingAccount switchingAccount;
    private boolean showAssist;

    public interface SwitchingAccount {
        void onSwitchingAccounts();
    }

    public void setIsShowAssist(boolean show) {
        showAssist = show;
    }

    public void addOnSwitchingAccountListen(SwitchingAccount listener) {
        switchingAccount = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
