/* Stand-in for the Huawei pay signing utility, which cannot be had here: only what HuaweiSdkAdapter calls. */
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {
    /** The parameters sorted by name, as name=value pairs joined with &amp;. */
    public static String getSignData(Map<String, ?> params) {
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            if (entry.getValue() != null) {
                data.append(data.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return data.toString();
    }
}
