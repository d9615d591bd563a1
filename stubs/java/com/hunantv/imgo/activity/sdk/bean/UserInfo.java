/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk.bean;

public class UserInfo {
    private final String uuid;

    public UserInfo(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTicket() {
        return "ticket-" + uuid;
    }

    public String getLoginaccount() {
        return "account-" + uuid;
    }

    public String getNickname() {
        return "player-" + uuid;
    }
}
