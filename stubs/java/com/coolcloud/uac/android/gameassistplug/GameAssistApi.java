/* Stand-in for the Coolpad game assistant (floating helper) (outside code that can't be had here): it shows nothing
   and never switches accounts by itself. */
package com.coolcloud.uac.android.gameassistplug;

public class GameAssistApi {

    public interface SwitchingAccount {
        void onSwitchingAccounts();
    }

    public void setIsShowAssist(boolean show) {
    }

    public void addOnSwitchingAccountListen(SwitchingAccount listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
