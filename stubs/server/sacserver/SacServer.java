/*
 * SacServer: a stand-in for the app's back end (https://api.service.example/ and the analytics
 * host), which can't be had here. It listens on 127.0.0.1 only, answers the endpoints the app calls
 * with the envelope the app reads ({code, message, data}; code "OK" on success, "NeedLogin" when a
 * call needs a login and the request carries no valid token), keeps its data in memory per server
 * instance (seeded from server-data/seed.json) and serves downloads from server-data/files/.
 *
 * Start in-process:  SacServer s = SacServer.start(0); ... s.baseUrl() ... s.stop();
 * Start alone:       java -cp target/test-classes:<gson.jar> sacserver.SacServer [port]   (default 8765)
 *
 * Each part adds its endpoints in its own class implementing Endpoints, named once in ENDPOINTS.
 */
package sacserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class SacServer {

    /** The endpoint classes, one line each. */
    static final Endpoints[] ENDPOINTS = {
            new LoginEndpoints(),
            new StartEndpoints(),
            new MainEndpoints(),
            new OrderEndpoints(),
            new ServicesEndpoints(),
            new MineEndpoints(),
            new ShellEndpoints(),
            new PlanEndpoints(),
            new CourseEndpoints(),
            new PaperEndpoints(),
            new EssayEndpoints(),
            new MarkEndpoints(),
            new FmEndpoints(),
            new ModuleEndpoints(),
            new MatchEndpoints(),
            new LiveEndpoints(),
            new InviteEndpoints(),
            new TkEndpoints(),
            new OcrEndpoints(),
            new PdfEndpoints(),
            new RewardEndpoints(),
    };

    /** Answers a request with the envelope's data (any Gson-serialisable value); may throw ApiError. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A handled failure: answered as {code, message, data:null}. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler result sent as it is (not in the envelope), e.g. a generated HTML page. */
    public static final class Raw {
        final byte[] body;
        final String type;

        public Raw(String type, String text) {
            this.type = type;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private volatile Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String[]> patterns = new ArrayList<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private volatile boolean quiet;
    /** Answers wait while it is closed (see hold). */
    private volatile java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(0);

    private SacServer(int port) throws IOException {
        store = new Store(readSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sacserver");
            t.setDaemon(true);
            return t;
        }));
        for (Endpoints e : ENDPOINTS) e.register(this);
    }

    public static SacServer start(int port) {
        try {
            SacServer s = new SacServer(port);
            s.http.start();
            s.log("listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("sacserver: cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        Thread.currentThread().join();
    }

    /** Drops what earlier runs stored: the data is the seed's again, and no SMS code is pending. */
    public synchronized void reset() {
        try {
            store = new Store(readSeed());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        smsCodes.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** URL of a file served from server-data/files/. */
    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** An image/file reference from the seed: full URLs pass through, bare names are served files. */
    public String url(String nameOrUrl) {
        if (nameOrUrl == null || nameOrUrl.isEmpty()) return "";
        return nameOrUrl.contains("://") ? nameOrUrl : fileUrl(nameOrUrl);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public Store store() {
        return store;
    }

    /**
     * Holds the answers to what is asked until release() (at most a second), as a network answer comes after a
     * device's next frame: the host holds them while a screen comes up.
     */
    public void hold() {
        gate = new java.util.concurrent.CountDownLatch(1);
    }

    public void release() {
        gate.countDown();
    }

    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    void log(String s) {
        if (!quiet) System.out.println("[sacserver] " + s);
    }

    // ---- SMS codes (login) ----

    /** Issues a fresh code for a phone and logs it (the stand-in for sending an SMS). */
    public synchronized String issueSmsCode(String phone) {
        String code = String.valueOf(100000 + store.random().nextInt(900000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued for a phone (what the log shows), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once if the code is the one issued for the phone; the code is then used up. */
    public synchronized boolean takeSmsCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- routes ----

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    /** A route for both GET and POST. */
    public void any(String path, Handler h) {
        route("GET", path, h);
        route("POST", path, h);
    }

    private void route(String method, String path, Handler h) {
        String key = method + " " + path;
        if (routes.containsKey(key)) System.err.println("[sacserver] route registered twice (the later one answers): " + key);
        if (path.contains("{")) patterns.add(new String[]{method, path});
        routes.put(key, h);
    }

    private Handler find(String method, String path, Map<String, String> pathParams) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] segs = path.split("/");
        for (String[] p : patterns) {
            if (!p[0].equals(method)) continue;
            String[] ps = p[1].split("/");
            if (ps.length != segs.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].startsWith("{") && ps[i].endsWith("}")) found.put(ps[i].substring(1, ps[i].length() - 1), segs[i]);
                else ok = ps[i].equals(segs[i]);
            }
            if (ok) {
                pathParams.putAll(found);
                return routes.get(method + " " + p[1]);
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            gate.await(1, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        try {
            if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> pathParams = new LinkedHashMap<>();
            Handler h = find(method, path, pathParams);
            Request r = new Request(this, ex, path, pathParams);
            if (h == null) {
                log("no route: " + method + " " + path);
                send(ex, 404, envelope("NotFound", "no such endpoint: " + path, JsonNull.INSTANCE));
                return;
            }
            JsonElement data;
            try {
                Object out = h.handle(r);
                if (out instanceof Raw) {
                    Raw raw = (Raw) out;
                    ex.getResponseHeaders().set("Content-Type", raw.type);
                    ex.sendResponseHeaders(200, raw.body.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(raw.body);
                    }
                    log(method + " " + path + " -> " + raw.type);
                    return;
                }
                data = out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
            } catch (ApiError e) {
                log(method + " " + path + " -> " + e.code + " " + e.getMessage());
                send(ex, 200, envelope(e.code, e.getMessage(), JsonNull.INSTANCE));
                return;
            }
            log(method + " " + path + " -> OK");
            send(ex, 200, envelope("OK", "success", data));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("ServerError", String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = name.contains("..") ? null : readData("files/" + name);
        if (bytes == null) {
            log("no file: " + name);
            send(ex, 404, envelope("NotFound", "no such file: " + name, JsonNull.INSTANCE));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(bytes);
        }
        log("GET /files/" + name + " (" + bytes.length + " bytes)");
    }

    // ---- seed data: from the class path (server-data/), else from stubs/server-data in the working dir ----

    static byte[] readData(String name) throws IOException {
        try (InputStream in = SacServer.class.getResourceAsStream("/server-data/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        Path p = Paths.get("stubs", "server-data", name);
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    private static String readSeed() throws IOException {
        byte[] b = readData("seed.json");
        if (b == null) throw new IOException("sacserver: server-data/seed.json not found");
        return new String(b, StandardCharsets.UTF_8);
    }
}
