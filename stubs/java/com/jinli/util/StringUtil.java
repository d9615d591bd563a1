/* Stand-in for the Gionee (Jinli) SDK's string helper, which can't be had here: a random nonce. */
package com.jinli.util;

import java.util.UUID;

public class StringUtil {
    public static String randomStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
