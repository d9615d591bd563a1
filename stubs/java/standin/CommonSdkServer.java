/* Stands in for the channel aggregator's server (the game's platform_api that
   cn.draritro.commonsdk.api.ExtendDataReporter talks to): login checks and reports, role data, orders, and the
   channel checks of ChannelChecks.
   State in memory; install() starts it on LocalServer and points the setting commonsdk.host at it. */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonSdkServer {

    private static final String KEY = "standin-commonsdk";

    public static final List<Map<String, String>> logins = new ArrayList<Map<String, String>>();
    public static final List<Map<String, String>> roles = new ArrayList<Map<String, String>>();
    public static final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
    public static final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
    private static final Set<String> forbidden = new HashSet<String>();
    private static String noticeTitle;
    private static String noticeContent;

    private CommonSdkServer() {
    }

    /** Starts the server, sets commonsdk.host to it and forgets what earlier runs sent. */
    public static synchronized String install() throws IOException {
        LocalServer.handle("/platform_api/", exchange -> answer(exchange));
        String url = LocalServer.url();
        System.setProperty("commonsdk.host", url);
        logins.clear();
        roles.clear();
        orders.clear();
        reports.clear();
        forbidden.clear();
        noticeTitle = null;
        noticeContent = null;
        return url;
    }

    /** A user the server turns away at login. */
    public static synchronized void forbid(String uid) {
        forbidden.add(uid);
    }

    /** A notice shown at login before the game goes on. */
    public static synchronized void setNotice(String title, String content) {
        noticeTitle = title;
        noticeContent = content;
    }

    /** The sign the server gives a login: md5(uid + ts + channel + key). */
    public static String sign(String uid, String ts, String channel) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((uid + ts + channel + KEY).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalServer.params(exchange);
        String reply;
        try {
            synchronized (CommonSdkServer.class) {
                reply = answer(p).toString();
            }
        } catch (JSONException e) {
            LocalServer.reply(exchange, 400, e.toString());
            return;
        }
        LocalServer.reply(exchange, 200, reply);
    }

    private static JSONObject answer(Map<String, String> p) throws JSONException {
        String ac = String.valueOf(p.get("ac"));
        String uid = p.get("uid");
        JSONObject reply = new JSONObject();
        String checked = ChannelChecks.answer(p);
        if (checked != null) {
            return new JSONObject(checked);
        }
        if (ac.equals("login")) {
            if (isEmpty(uid) && p.get("session") != null) {
                JSONObject session = new JSONObject(p.get("session"));
                // UC and the channels on its SDK (wandou, moli) send the sid the UC account server gave
                uid = session.optString("uid", ChannelSessions.account("uc", session.optString("sid", null)));
                if (isEmpty(uid)) {
                    // Youku sends only the session id its SDK gave
                    uid = ChannelSessions.account("yk", session.optString("sessionid", null));
                }
                if (isEmpty(uid)) {
                    // the other channels send only a sid or token their SDK (or the auth_code check) gave
                    uid = ChannelSessions.accountIn(p.get("channel"), session);
                }
            }
            if (isEmpty(uid)) {
                return reply.put("state", false).put("msg", "no user");
            }
            if (forbidden.contains(uid)) {
                return reply.put("forbid", true).put("msg", "账号已被禁止登录");
            }
            String ts = System.currentTimeMillis() / 1000 + "";
            reply.put("info", new JSONObject().put("state", true).put("ts", ts)
                    .put("sn", sign(uid, ts, p.get("channel"))).put("uid", uid));
            if ("coolpad".equals(p.get("channel"))) {
                // the token the server got for Coolpad's code, for the client's pay
                reply.getJSONObject("info").put("ext", new JSONObject().put("access_token", ChannelSessions.issue("coolpad-access", uid)));
            }
            if (noticeContent != null) {
                reply.put("state", true).put("data", new JSONObject().put("title", noticeTitle).put("content", noticeContent));
            }
            return reply;
        }
        if (ac.equals("income_way")) {
            return reply.put("state", true).put("data", new JSONObject().put("income_way", "qq"));
        }
        if (isEmpty(uid)) {
            return reply.put("code", 1).put("msg", "uid missing");
        }
        if (ac.equals("login_report")) {
            logins.add(p);
        } else if (ac.equals("role")) {
            roles.add(p);
        } else if (ac.equals("order")) {
            int amount;
            try {
                amount = Integer.parseInt(p.get("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return reply.put("code", 2).put("msg", "amount must be positive");
            }
            String orderId = "CS" + (100000 + orders.size());
            p.put("order_id", orderId);
            orders.add(p);
            // Snowfish reads the order's state, the others its code
            return reply.put("code", 0).put("state", true).put("order_id", orderId).put("msg", "ok");
        } else {
            reports.add(p);
        }
        return reply.put("code", 0).put("msg", "ok");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }
}
