/* Stand-in for the company's 3K log host (SdkApi.buildLogUrl), its file host with update.json (RedDotUpdateTask)
   and the download of an update (the update_url of the init config), which can't be had here.
   The log host decrypts what the client sends (p = the JSON encrypted with the project's own CipherUtil under
   StringUtil2.sampleChars(md5(ts) + md5(ts))), keeps each log with its ct/ac and answers code 0, so that the client
   clears its counters. update.json holds, per game id, when its hot news (tweet) and gift packages last changed.
   Files offered for download are served by name, from a byte offset when the client resumes with a Range. */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.StringUtil2;

public final class KkkLogServer {

    /** The logs received (ac, then the decrypted p) and the reads of update.json. */
    private static final List<String[]> logs = new ArrayList<String[]>();
    private static JSONObject updates = new JSONObject();
    private static final Map<String, byte[]> files = new HashMap<String, byte[]>();

    private KkkLogServer() {
    }

    /** Registers the log host, update.json and the files on the local server; the settings point at these paths. */
    public static synchronized void start() throws IOException {
        logs.clear();
        files.clear();
        updates = new JSONObject();
        LocalServer.handle("/kkk-log/", KkkLogServer::log);
        LocalServer.handle("/kkk-update.json", exchange -> {
            synchronized (KkkLogServer.class) {
                logs.add(new String[] { "update.json", "{}" });
                LocalServer.reply(exchange, 200, updates.toString());
            }
        });
        LocalServer.handle("/kkk-files/", KkkLogServer::file);
    }

    /** Something new of one kind ("tweet" or "package") for a game: update.json gives it this time (seconds). */
    public static synchronized void publish(String gameId, String kind, long time) throws JSONException {
        if (!updates.has(gameId)) {
            updates.put(gameId, new JSONObject().put("tweet", 0L).put("package", 0L));
        }
        updates.getJSONObject(gameId).put(kind, time);
    }

    /** Offers a file for download; gives its URL. */
    public static synchronized String offer(String name, byte[] content) {
        files.put(name, content);
        return LocalServer.url() + "/kkk-files/" + name;
    }

    /** The decrypted p of each log of this action ("update.json": each read of it) so far, oldest first. */
    public static synchronized List<JSONObject> received(String action) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (String[] log : logs) {
            if (log[0].equals(action)) {
                found.add(new JSONObject(log[1]));
            }
        }
        return found;
    }

    private static void log(HttpExchange exchange) throws IOException {
        Map<String, String> q = LocalServer.params(exchange);
        String md5 = Md5Util.md5(q.get("ts"));
        String plain = CipherUtil.decrypt(q.get("p"), StringUtil2.sampleChars(md5 + md5));
        boolean ok = "log".equals(q.get("ct")) && q.get("ac") != null && plain != null;
        if (ok) {
            synchronized (KkkLogServer.class) {
                logs.add(new String[] { q.get("ac"), plain });
            }
        }
        LocalServer.reply(exchange, 200, ok ? "{\"code\":0,\"msg\":\"\"}" : "{\"code\":1,\"msg\":\"参数错误\"}");
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/kkk-files/".length());
        byte[] content;
        synchronized (KkkLogServer.class) {
            content = files.get(name);
        }
        if (content == null) {
            LocalServer.reply(exchange, 404, "");
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        exchange.sendResponseHeaders(from == 0 ? 200 : 206, content.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(content, from, content.length - from);
        out.close();
    }
}
