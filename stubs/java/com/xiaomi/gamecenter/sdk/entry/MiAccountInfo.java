/* Stand-in for the Xiaomi game-centre SDK's signed-in account, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final long uid;

    public MiAccountInfo(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public String getSessionId() {
        return "session-" + uid;
    }

    public String getNikename() {
        return "name-" + uid;
    }
}
