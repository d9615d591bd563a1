/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.listener;

public interface ExitGameListener {
    void onNoThdExit();

    void onThdExit();

    void onThdExitFail(String err);
}
