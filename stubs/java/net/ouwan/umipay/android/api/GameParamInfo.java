/* Stand-in for the Umipay channel SDK's game parameters (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public class GameParamInfo {
    String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
    }

    public void setTestMode(boolean testMode) {
    }
}
