/* Stand-in for the Anzhi SDK's game settings (com.anzhi.sdk.middle.manage); the stand-in SDK takes its keys from init. */
package com.anzhi.sdk.middle.manage;

public class CPInfo {

    public void setAppKey(String appKey) {
    }

    public void setSecret(String secret) {
    }

    public void setChannel(String channel) {
    }

    public void setGameName(String gameName) {
    }
}
