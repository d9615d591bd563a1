/* Stand-in for the Snowfish channel SDK's signed-in user (outside code that can't be had here). */
package com.snowfish.cn.ganga.helper;

public class SFOnlineUser {
    private final String channelId;
    private final String channelUserId;
    private final String userName;
    private final String productCode;
    private final String token;

    public SFOnlineUser(String channelId, String channelUserId, String userName, String productCode, String token) {
        this.channelId = channelId;
        this.channelUserId = channelUserId;
        this.userName = userName;
        this.productCode = productCode;
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getToken() {
        return token;
    }
}
