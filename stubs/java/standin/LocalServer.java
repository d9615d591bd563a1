/* The stand-in servers' one HTTP server, on this machine only (127.0.0.1, a free port).
   It stands in for the game's, the framework's and the company's servers, which can't be had here:
   each stand-in registers its paths with handle(); start() gives the base URL the settings point at. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalServer {

    private static HttpServer server;

    private LocalServer() {
    }

    /** Starts the server once; returns its base URL, http://127.0.0.1:PORT. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void handle(String path, HttpHandler handler) throws IOException {
        start();
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notThere) {
            // first registration of this path
        }
        server.createContext(path, handler);
    }

    /** The query and, for a POST, the form body, decoded into one map. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        addPairs(params, new String(body(exchange), "UTF-8"));
        return params;
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void addPairs(Map<String, String> params, String pairs) throws IOException {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
