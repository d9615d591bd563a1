/* Stand-in for the Huawei game service SDK, which cannot be had here: only what HuaweiSdkAdapter and its helpers call. */
package com.huawei.gameservice.sdk.api;

public class UserResult extends Result {
    public Integer isAuth;
    public Integer isChange;
    public String playerId;
    public String displayName;
    public String ts;
    public String gameAuthSign;
}
