/* Stand-in for the Lewan SDK's time helper (com.lewanduo.sdk.util): the time now in the pattern given. */
package com.lewanduo.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeHelper {
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
