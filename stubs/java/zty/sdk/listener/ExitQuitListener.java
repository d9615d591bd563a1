/* Stand-in for the Muzhi channel SDK (zty.sdk), which cannot be had here: only what MuzhiChannelSdk calls. */
package zty.sdk.listener;

public interface ExitQuitListener {
    void onExitQuit(Object obj);
}
