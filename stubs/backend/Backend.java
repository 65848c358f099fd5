/*
 * Backend replacement: a small in-memory server on this machine that answers the app's API paths
 * (stubs/ is the home of replacements of what can't be had). JDK HttpServer and Gson only.
 * Replies use the wrapper the app reads: {Status 1 = ok, StatusCode, Message, Data}; a handler's
 * byte[] is a download (a task's data export, CSV) and goes as it is.
 * Seed configuration that the app only reads (version, banners, notices, types, prices …) is
 * seed.json beside this file. Object-storage uploads (PUT /<bucket>/<key>) are kept and served
 * back (GET), so images show. Modules add their paths with route().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    /** One API path's work: returns the reply's Data, or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Fail;
    }

    /** A refused request: an envelope with Status 0, or an HTTP status such as 403. */
    public static class Fail extends Exception {
        final int code;
        final boolean http;
        /** the refusal's Data, for screens that read it beside the Message; null sends 0 */
        Object data;

        Fail(int code, String message, boolean http) {
            super(message);
            this.code = code;
            this.http = http;
        }
    }

    public static Fail fail(String message) {
        return new Fail(0, message, false);
    }

    public static Fail fail(String message, Object data) {
        Fail f = fail(message);
        f.data = data;
        return f;
    }

    public static Fail forbidden() {
        return new Fail(403, "登录过期", true);
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject seed;
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final List<String> calls = new ArrayList<>();
    public final Store store = new Store(this);
    private final AtomicInteger ids = new AtomicInteger(100000);
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    public Backend() {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        new AccountApi(this).register();
        new AppApi(this).register();
        new TaskApi(this).register();
        new PublishApi(this).register();
        new PromoApi(this).register();
        new AuditApi(this).register();
        new ProfileApi(this).register();
        new SocialApi(this).register();
        new InviteApi(this).register();
        new MoneyApi(this).register();
        new VipApi(this).register();
    }

    /** Runs on its own: java -cp target/classes:… backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend replacement at " + backend.url());
    }

    /** Starts on a free loopback port (or the given one). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/", this::storage);
        // one thread an exchange: a slow upload doesn't hold up the app's other requests
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of this server, for the app's helpcat.server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    private static String readSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Request request = new Request(this, exchange);
        synchronized (calls) {
            calls.add(path);
        }
        Handler handler = routes.get(path);
        JsonObject reply = new JsonObject();
        int http = 200;
        if (handler == null) {
            http = 404;
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(request);
                }
                if (data instanceof byte[]) {
                    send(exchange, 200, "text/csv; charset=utf-8", (byte[]) data);
                    return;
                }
                reply.addProperty("Status", 1);
                reply.addProperty("StatusCode", 200);
                reply.addProperty("Message", "");
                reply.add("Data", gson.toJsonTree(data));
            } catch (Fail f) {
                if (f.http) {
                    http = f.code;
                }
                reply.addProperty("Status", 0);
                reply.addProperty("StatusCode", f.code);
                reply.addProperty("Message", f.getMessage());
                reply.add("Data", gson.toJsonTree(f.data == null ? 0 : f.data));
            }
        }
        send(exchange, http, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Object storage: PUT keeps the upload, GET serves it back. */
    private void storage(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            objects.put(key, exchange.getRequestBody().readAllBytes());
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
            send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        // seed images (banners, menu icons) are one plain placeholder
        byte[] body = key.startsWith("/seed/") ? placeholder() : objects.get(key);
        if (body == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/jpeg", body);
        }
    }

    private static byte[] placeholder() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("placeholder.png")) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One API request: query params, the JSON body, and the caller found by its token. */
    public static class Request {
        final Backend backend;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonObject body;
        public final String token;

        Request(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(bytes);
            JsonElement parsed = null;
            try {
                parsed = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                // form posts carry no JSON
            }
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            token = exchange.getRequestHeaders().getFirst("Authorization");
        }

        public String param(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                return body.get(name).getAsString();
            }
            return query.get(name);
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in caller; a missing or stale token is refused with HTTP 403. */
        public User user() throws Fail {
            for (User u : backend.users.values()) {
                if (u.token != null && u.token.equals(token)) {
                    return u;
                }
            }
            throw forbidden();
        }
    }
}
