/* Stand-in for the Umipay channel SDK's signed-in user (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public class GameUserInfo {
    private final String openId;
    private final String timestamp;

    GameUserInfo(String openId, String timestamp) {
        this.openId = openId;
        this.timestamp = timestamp;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTimestamp_s() {
        return timestamp;
    }

    public String getSign() {
        return openId + timestamp;
    }
}
