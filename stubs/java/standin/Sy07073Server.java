/* Stand-in for the 07073 channel's account server (the user check of Sy07073Sdk's login), on LocalServer.
   It issues the tokens the 07073 SDK stand-in hands out and, at /index.php/User/v4, accepts a user only when the
   token is one it issued to that user and the request is signed with the channel key it was started with. */
package standin;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Sy07073Server {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
    private static final Map<String, Integer> UIDS = new ConcurrentHashMap<String, Integer>();

    private Sy07073Server() {
    }

    /** Serves the user check for a channel key; returns the base URL. */
    public static String start(final String channelKey) throws IOException {
        LocalServer.handle("/index.php/User/v4", exchange -> {
            Map<String, String> p = LocalServer.params(exchange);
            String username = p.get("username");
            String token = p.get("token");
            String sign = md5("pid=" + p.get("pid") + "&token=" + token + "&username=" + username + channelKey);
            boolean ok = token != null && token.equals(TOKENS.get(username)) && sign.equals(p.get("sign"));
            LocalServer.reply(exchange, 200, ok ? "{\"state\":1,\"data\":{\"uid\":" + uidOf(username) + "}}"
                    : "{\"state\":0,\"msg\":\"check failed\"}");
        });
        return LocalServer.url();
    }

    /** The token the server gives a user who signs in through the SDK. */
    public static String tokenFor(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(username, token);
        return token;
    }

    private static synchronized int uidOf(String username) {
        Integer uid = UIDS.get(username);
        if (uid == null) {
            uid = 7073000 + UIDS.size() + 1;
            UIDS.put(username, uid);
        }
        return uid;
    }

    private static String md5(String text) {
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
