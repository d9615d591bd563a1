/* Stand-in for the LieBao channel SDK's update check (outside code that can't be had here): there is never an update. */
package com.lb.sdk.plugin;

public class LBVersion {
    private static final LBVersion INSTANCE = new LBVersion();

    public static LBVersion getInstance() {
        return INSTANCE;
    }

    public void checkVersion() {
    }
}
