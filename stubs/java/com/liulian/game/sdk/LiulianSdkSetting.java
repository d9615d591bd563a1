/* Stand-in for the LiuLian channel SDK's settings (outside code that can't be had here). */
package com.liulian.game.sdk;

public class LiulianSdkSetting {
    String appid;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
    }

    public void setPrivateKey(String privateKey) {
    }

    public void setDEBUG(boolean debug) {
    }

    public void setOrientation(int orientation) {
    }
}
