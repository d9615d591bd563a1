/* Stand-in for the Huawei game service SDK, which cannot be had here: only what HuaweiSdkAdapter and its helpers call. */
package com.huawei.gameservice.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class PayResult extends Result {
    private final Map<String, String> resultMap = new HashMap<String, String>();

    public Map<String, String> getResultMap() {
        return resultMap;
    }
}
