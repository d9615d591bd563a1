/* Stand-in for the Huawei game service SDK, which cannot be had here: only what HuaweiSdkAdapter and its helpers call. */
package com.huawei.gameservice.sdk.api;

public class Result {
    public int rtnCode;
    public String description;
}
