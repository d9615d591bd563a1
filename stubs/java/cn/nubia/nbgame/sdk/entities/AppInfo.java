/* Stand-in for the Nubia game SDK's app settings (outside code that can't be had here). */
package cn.nubia.nbgame.sdk.entities;

public class AppInfo {
    private int appId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
    }

    public void setChannelId(int channelId) {
    }

    public void setOrientation(int orientation) {
    }
}
