/* Stand-in for the Tianwan (tmgame) channel SDK's game ids, which can't be had here. */
package com.tmgame.bean;

public class GameParamInfo {
    public String cpId;
    public String appId;

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
