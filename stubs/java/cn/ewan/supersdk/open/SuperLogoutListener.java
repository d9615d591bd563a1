/* Stand-in for the EWan super SDK's leave-the-game listener (outside code that can't be had here). */
package cn.ewan.supersdk.open;

public interface SuperLogoutListener {
    void onGameExit();

    void onGamePopExitDialog();
}
