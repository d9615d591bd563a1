/* Stand-in for the Anzhi SDK's MD5 helper (com.anzhi.sdk.middle.util): lower-case hex digest. */
package com.anzhi.sdk.middle.util;

import java.security.MessageDigest;

public class MD5 {
    public static String encodeToString(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
