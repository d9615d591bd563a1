/* Stand-in for the game's server that the plugin framework talks to: the login check (oauthLoginServer,
   UserWrapper.getAccessToken) and the order server (Wrapper.getSDKParm_r_order_url, IAPWrapper.getPayOrderId).
   It keeps its sessions and orders in memory and answers in the shapes UserWrapper.handlerLoginDataFromServer and
   IAPWrapper.handlerGetOrderIdDataFromServer read. Point the framework at it with -Drsdk.server=<LocalServer's URL>. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameworkServer {

    /** pid -> the token this server gave it at login */
    private static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** order id -> the order's form */
    private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();

    private FrameworkServer() {
    }

    /** Registers the login and order paths (those of the code's login URL); returns the server's base URL. */
    public static String start() throws IOException {
        LocalServer.handle("/sdk/index.php/login", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                LocalServer.reply(exchange, 200, login(LocalServer.params(exchange)));
            }
        });
        LocalServer.handle("/sdk/index.php/order/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                LocalServer.reply(exchange, 200, order(path.substring(path.lastIndexOf('/') + 1), LocalServer.params(exchange)));
            }
        });
        return LocalServer.url();
    }

    /** A plugin's login (rsdk_param, from UserWrapper.formatLoginRequestData) is checked and gets a session. */
    static String login(Map<String, String> form) {
        try {
            JSONObject p = new JSONObject(form.containsKey("rsdk_param") ? form.get("rsdk_param") : "{}");
            String sdk = p.optString("sdkserver_name");
            String pid = p.optString("pid");
            if (sdk.isEmpty() || pid.isEmpty() || p.optString("token").isEmpty()) {
                return fail("sdkserver_name, pid and token are required");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(pid, token);
            JSONObject ret = new JSONObject();
            ret.put("pid", pid);
            ret.put("pid_prefix", sdk.toUpperCase() + "_");
            ret.put("nickname", p.optString("nickname"));
            ret.put("token", token);
            ret.put("token_expire", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
            ret.put("token_refresh", UUID.randomUUID().toString());
            ret.put("server_ext_param", "");
            ret.put("source", sdk);
            ret.put("user_type", p.optString("user_type"));
            ret.put("custom_data", p.optString("custom_data"));
            return new JSONObject().put("status", "ok").put("rsdk_ret", ret).toString();
        } catch (JSONException e) {
            return fail("bad rsdk_param");
        }
    }

    /** An order (IAPWrapper.formatPayRequestData) for a user logged in here gets an order id. */
    static String order(String sdk, Map<String, String> form) {
        String pid = form.get("pid");
        if (pid == null || !sessions.containsKey(pid)) {
            return fail("user not logged in");
        }
        for (String key : new String[] {"role_id", "server_id", "product_id", "amount"}) {
            if (form.get(key) == null || form.get(key).isEmpty()) {
                return fail(key + " is required");
            }
        }
        try {
            if (Integer.parseInt(form.get("amount")) <= 0) {
                return fail("amount must be positive");
            }
            String orderId = sdk + "_" + (orders.size() + 1) + "_" + System.currentTimeMillis();
            orders.put(orderId, form);
            return new JSONObject().put("status", "ok").put("rsdk_ret", new JSONObject().put("order_id", orderId)).toString();
        } catch (NumberFormatException e) {
            return fail("amount must be a whole number");
        } catch (JSONException e) {
            return fail(e.getMessage());
        }
    }

    private static String fail(String msg) {
        return "{\"status\":\"fail\",\"msg\":" + JSONObject.quote(msg) + "}";
    }
}
