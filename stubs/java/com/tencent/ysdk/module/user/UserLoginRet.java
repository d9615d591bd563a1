/* Stand-in for Tencent YSDK, which cannot be had here: only what YsdkChannel and its helpers call. */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;
    public int ret;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public String accessToken;
    public String payToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
