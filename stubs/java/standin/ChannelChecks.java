/* For the commonsdk stand-in server (the game platform's /platform_api/): the channel checks it does for channels whose
   client asks it (ac=auth_code): "xmwan" exchanges an authorization_code the XMW SDK stand-in gave for an access_token
   ({"access_token": ...} or {"error": ...}); "jodo" checks that the sessiontoken is one the Jodo SDK stand-in gave
   gameuid ({"state": {"code": 0 or 1, "msg": ...}}). Codes and tokens are kept in ChannelSessions. */
package standin;

import java.util.Map;

public final class ChannelChecks {

    private ChannelChecks() {
    }

    /** The answer to a channel check, or null when the request is not one. */
    public static String answer(Map<String, String> p) {
        if (!"auth_code".equals(p.get("ac"))) {
            return null;
        }
        String channel = String.valueOf(p.get("channel"));
        if (channel.equals("xmwan")) {
            String account = ChannelSessions.account("xmwan", p.get("code"));
            return account == null ? VendorJson.of("error", "invalid_grant")
                    : VendorJson.of("access_token", ChannelSessions.issue("xmwan", account), "token_type", "bearer");
        }
        if (channel.equals("jodo")) {
            String uid = p.get("gameuid");
            boolean ok = uid != null && uid.equals(ChannelSessions.account("jodo", p.get("sessiontoken")));
            return "{\"state\":" + VendorJson.of("code", ok ? 0 : 1, "msg", ok ? "ok" : "session invalid") + "}";
        }
        return VendorJson.of("error", "unknown channel " + channel);
    }
}
