/* Stand-in for the Anzhi SDK's MD5 helper (com.anzhi.sdk.middle.util): lower-case hex digest. */
package com.anzhi.sdk.middle.util;

import standin.Digests;

public class MD5 {
    public static String encodeToString(String text) {
        return Digests.md5(text);
    }
}
