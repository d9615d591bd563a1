/* Stand-in for the Shunwang SDK's date helper (com.shunwang.sdk.game.utils): the time now, yyyyMMddHHmmss. */
package com.shunwang.sdk.game.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getCurrentDateStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
