/* Stand-in for the SYZJ (sjwyx) pay SDK's game settings, which can't be had here (none are configured here). */
package com.sjwyx.app.paysdk.domain;

public class SdkInfo {
    public long getCpid() {
        return 0;
    }

    public long getGameid() {
        return 0;
    }

    public int getChannelid() {
        return 0;
    }

    public String getGameedition() {
        return "";
    }
}
