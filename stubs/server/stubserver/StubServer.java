// Replacement for the app's remote servers (api.example, auth.example, ... and core's 0.0.0.0): one small
// HTTP server on 127.0.0.1 port 80 that the tests and the start command run, found through stubs/hosts
// and the http.proxyHost/http.proxyPort settings (the network proxy that HttpUtils and HttpURLConnection use).
// Each part registers its own paths in its own class stubserver.<Part>Routes, answering from the data it
// holds and what it was sent.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One part's paths. */
    public interface Routes {
        void register(StubServer server);
    }

    /** Answers one request. */
    public interface Handler {
        void handle(Request request) throws IOException;
    }

    /** A request with its query and form parameters merged, and a way to answer it. */
    public static final class Request {
        public final HttpExchange exchange;
        public final String host;
        public final String path;
        public final byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String h = exchange.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "" : h.replaceAll(":\\d+$", "");
            this.path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("x-www-form-urlencoded")) {
                try {
                    parse(new String(body, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException notAForm) {
                    // a body sent without a type may be binary (the sync upload is gzip): it holds no parameters
                }
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public void reply(int status, String contentType, byte[] data) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }

        public void json(String json) throws IOException {
            reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public void text(String contentType, String text) throws IOException {
            reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String[] PARTS = {"Core", "Share", "Advert", "Album", "Comment", "Feedback", "Busybox",
            "Community", "Jiaxiao", "CarPrice", "ChooseCar", "App", "AppMore"};
    private static StubServer running;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StubServer() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        } catch (IOException portTaken) {
            // another run on this machine holds port 80: listen elsewhere and proxy to there
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        }
        http = server;
        http.createContext("/", this::dispatch);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        for (String part : PARTS) {
            try {
                ((Routes) Class.forName("stubserver." + part + "Routes").getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that part has no paths yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    /**
     * Starts the server once per class loader (Robolectric gives each test configuration its own) and
     * points the proxy setting at it, so the calling test reaches its own routes and their state.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not listen on 127.0.0.1", e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ProxyFront.port(running.http.getAddress().getPort())));
        return running;
    }

    /**
     * Registers a handler for a host (any host when null or "*") and a path prefix; the longest prefix
     * that matches wins, a host-specific route before an any-host one.
     */
    public void route(String host, String pathPrefix, Handler handler) {
        routes.put((host == null ? "*" : host) + pathPrefix, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Handler best = find(request.host + request.path);
            if (best == null) best = find("*" + request.path);
            if (best == null) {
                request.reply(404, "text/plain", ("no stub for " + request.host + request.path).getBytes(StandardCharsets.UTF_8));
            } else {
                best.handle(request);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Handler find(String key) {
        String bestKey = null;
        for (String k : routes.keySet()) {
            if (key.startsWith(k) && (bestKey == null || k.length() > bestKey.length())) bestKey = k;
        }
        return bestKey == null ? null : routes.get(bestKey);
    }
}
