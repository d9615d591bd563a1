/* Stand-in for the Muzhi channel SDK (zty.sdk), which cannot be had here: only what MuzhiChannelSdk calls. */
package zty.sdk.listener;

public interface ExitListener {
    void onExit(Object obj);
}
