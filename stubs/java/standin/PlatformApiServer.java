/* Stand-in for the game platform's channel checks at /platform_api/ (ac=auth_code), for the channels that call it from
   the client: "xmwan" exchanges an authorization_code the XMW SDK stand-in gave (for that client_id's account) for an
   access_token ({"access_token": ...} or {"error": ...}); "jodo" checks that the sessiontoken is one the Jodo SDK
   stand-in gave gameuid ({"state": {"code": 0 or 1, "msg": ...}}). Codes and tokens are kept in ChannelSessions. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

public final class PlatformApiServer implements HttpHandler {

    /** Registers the handler; returns the base URL to point the platform host settings at. */
    public static String start() throws IOException {
        LocalServer.handle("/platform_api/", new PlatformApiServer());
        return LocalServer.url();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalServer.params(exchange);
        String channel = String.valueOf(p.get("channel"));
        if (!"auth_code".equals(p.get("ac"))) {
            LocalServer.reply(exchange, 404, "{\"error\":\"unknown ac\"}");
        } else if (channel.equals("xmwan")) {
            String account = ChannelSessions.account("xmwan", p.get("code"));
            LocalServer.reply(exchange, 200, account == null ? VendorJson.of("error", "invalid_grant")
                    : VendorJson.of("access_token", ChannelSessions.issue("xmwan-access", account), "token_type", "bearer"));
        } else if (channel.equals("jodo")) {
            String uid = p.get("gameuid");
            boolean ok = uid != null && uid.equals(ChannelSessions.account("jodo", p.get("sessiontoken")));
            LocalServer.reply(exchange, 200, "{\"state\":" + VendorJson.of("code", ok ? 0 : 1, "msg", ok ? "ok" : "session invalid") + "}");
        } else {
            LocalServer.reply(exchange, 404, VendorJson.of("error", "unknown channel " + channel));
        }
    }
}
