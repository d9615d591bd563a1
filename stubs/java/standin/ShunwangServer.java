/* Stand-in for Shunwang's (顺网) login-ticket check, /front/interface/verifyLoginStatus.htm. It checks that the ticket
   is one the Shunwang SDK stand-in gave that member and that the sign is MD5 of "siteId|time|memberId|ticket|appKey"
   (URL-encoded, upper case) with the site's key, and answers XML: Result msg/returnSign with accessToken, guid and
   refreshToken, or a Result with msg only. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShunwangServer implements HttpHandler {

    private static final Map<String, String> siteKeys = new ConcurrentHashMap<String, String>();

    /** Registers the handler and points the setting shunwang.host at it. */
    public static void install() throws IOException {
        LocalServer.handle("/front/interface/verifyLoginStatus.htm", new ShunwangServer());
        System.setProperty("shunwang.host", LocalServer.url());
    }

    /** The key Shunwang gave the site (its records; the game has the same key in its settings). */
    public static void siteKey(String siteId, String appKey) {
        siteKeys.put(siteId, appKey);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalServer.params(exchange);
        String memberId = p.get("memberId");
        String ticket = p.get("ticket");
        String key = siteKeys.get(String.valueOf(p.get("siteId")));
        String plain = p.get("siteId") + "|" + p.get("time") + "|" + memberId + "|" + ticket + "|" + key;
        String sign = Digests.md5(URLEncoder.encode(plain, "UTF-8").toUpperCase()).toUpperCase();
        if (key == null || memberId == null || !memberId.equals(ChannelSessions.account("shunwang", ticket))) {
            LocalServer.reply(exchange, 200, "<Result msg=\"ticket invalid\"/>");
        } else if (!sign.equals(p.get("sign"))) {
            LocalServer.reply(exchange, 200, "<Result msg=\"sign invalid\"/>");
        } else {
            String access = ChannelSessions.issue("shunwang-access", memberId);
            LocalServer.reply(exchange, 200, "<Result msg=\"ok\" returnSign=\"" + Digests.md5(access + key) + "\"><accessToken>" + access
                    + "</accessToken><guid>g" + memberId + "</guid><refreshToken>" + ChannelSessions.issue("shunwang-refresh", memberId)
                    + "</refreshToken></Result>");
        }
    }
}
