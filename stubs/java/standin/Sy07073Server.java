/* Stand-in for the 07073 channel's account server (the user check of Sy07073Sdk's login), on LocalServer.
   At /index.php/User/v4 it accepts a user only when the token is one the 07073 SDK stand-in issued to that user
   (ChannelSessions, channel "07073") and the request is signed with the channel key it was started with. */
package standin;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sy07073Server {
    private static final Map<String, Integer> UIDS = new ConcurrentHashMap<String, Integer>();

    private Sy07073Server() {
    }

    /** Serves the user check for a channel key; returns the base URL. */
    public static String start(final String channelKey) throws IOException {
        LocalServer.handle("/index.php/User/v4", exchange -> {
            Map<String, String> p = LocalServer.params(exchange);
            String username = p.get("username");
            String sign = Digests.md5("pid=" + p.get("channel_id") + "&token=" + p.get("token") + "&username=" + username + channelKey);
            boolean ok = username != null && username.equals(ChannelSessions.account("07073", p.get("token")))
                    && sign.equals(p.get("sign"));
            LocalServer.reply(exchange, 200, ok ? "{\"state\":1,\"data\":{\"uid\":" + uidOf(username) + "}}"
                    : "{\"state\":0,\"msg\":\"check failed\"}");
        });
        return LocalServer.url();
    }

    private static synchronized int uidOf(String username) {
        Integer uid = UIDS.get(username);
        if (uid == null) {
            uid = 7073001 + UIDS.size();
            UIDS.put(username, uid);
        }
        return uid;
    }
}
