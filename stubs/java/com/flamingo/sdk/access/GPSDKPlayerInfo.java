/* Stand-in for the Flamingo channel SDK (channel chacha1), com.flamingo.sdk.access, which cannot be had here: only what FlamingoSdkAdapter calls. */
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
}
