/* Stand-in for the Xiaomi game-centre SDK's app settings, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
    }

    public void setOrientation(ScreenOrientation orientation) {
    }
}
