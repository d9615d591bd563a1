/* For the vendor SDK stand-ins and stand-in servers: MD5 of UTF-8 text as lower-case hex. */
package standin;

import java.security.MessageDigest;

public final class Digests {

    private Digests() {
    }

    public static String md5(String text) {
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
