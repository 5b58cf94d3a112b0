// Stand-in for the app's own backend, the server at HttpHandler.appUrl (and HttpUtils' base URL) behind the Retrofit
// interfaces in com/rendazo/sscm/http/API.kt and the module */http/API.kt files. The real server can't be had here.
// This one runs in the same JVM on a loopback port (JDK com.sun.net.httpserver + Gson), answers in the envelope the
// app's BaseResponse reads ({"code":0,"msg":"...","data":...}, plain JSON, which HttpHandler.decryptResponseBodyString
// passes through undecrypted), keeps what the app posts (Store) and computes every answer from the request and the data.
//
// Endpoints: each is one handler method, registered by path in an endpoint group (see AccountEndpoints); add a group
// to GROUPS. Unknown paths answer HTTP 404 with an error envelope, never a made-up success.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** How a route treats the token ("Authorization", sent by the app on calls marked "sscm-auth: true"). */
    public enum Auth {
        /** Token not looked at (sms, login, device info before login). */
        NONE,
        /** Guest allowed; a token that was sent must be one this server issued. */
        OPTIONAL,
        /** A token this server issued is needed. */
        REQUIRED
    }

    /** A handler returns the envelope's data (JsonElement, String, Number, Boolean, a Gson-able object or null). */
    public interface Handler {
        Object handle(Request req);
    }

    /** What a handler returns to answer with [body] as it is, without the envelope (a proxied service's own format). */
    public static final class Bare {
        final JsonElement body;

        public Bare(JsonElement body) {
            this.body = body;
        }
    }

    /** A check run on every routed call after the token is read and before its handler; it refuses by throwing ApiError. */
    public interface Guard {
        void check(Request req);
    }

    /** A set of endpoints of one area; register() calls route() once per endpoint. */
    public interface Endpoints {
        void register(StubServer server);
    }

    /** The endpoint groups every server has (a new set per server). Helpers adding endpoints for their screens add their group here. */
    static final List<Supplier<Endpoints>> GROUPS = List.of(AccountEndpoints::new, OrderEndpoints::new, ShopEndpoints::new,
            BrandEndpoints::new, CourseEndpoints::new, ImEndpoints::new, DorleRioEndpoints::new, MapsEndpoints::new, SkuEndpoints::new, CommunityEndpoints::new,
            HomeEndpoints::new, MediaEndpoints::new, StallEndpoints::new, CompareEndpoints::new, SurroundingsEndpoints::new, BusinessEndpoints::new,
            QueryDataEndpoints::new, AmapSearchEndpoints::new);

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The seed names the server's own files at this address ("{server}/_files/..."); each answer gives it as baseUrl(). */
    static final String SELF = "{server}/";

    private static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Auth auth;
        final Handler handler;

        Route(String method, String template, Auth auth, Handler handler) {
            this.method = method;
            this.template = template;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([^}/]+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final Store store;
    private final ObjectStorage objects;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> templated = new ArrayList<>();
    private final List<Guard> guards = new ArrayList<>();
    private final List<String> unknownCalls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private volatile boolean log = Boolean.getBoolean("sscm.server.log");

    public StubServer(Store store) {
        this.store = store;
        this.objects = new ObjectStorage(store);
        for (Supplier<Endpoints> group : GROUPS) group.get().register(this);
    }

    /** A server on the seed data, not yet started. */
    public StubServer() {
        this(Store.fromSeed());
    }

    /** Registers one endpoint. path is relative to the base URL as in the @POST/@GET annotation, {name} for @Path. */
    public StubServer route(String method, String path, Auth auth, Handler handler) {
        Route r = new Route(method.toUpperCase(), stripSlash(path), auth, handler);
        if (r.names.isEmpty()) {
            if (exact.put(r.method + " " + r.template, r) != null) {
                throw new IllegalStateException("route registered twice: " + r.method + " " + r.template);
            }
        } else {
            templated.add(r);
        }
        return this;
    }

    /** Adds a check every routed call passes before its handler (e.g. the security captcha's). */
    public StubServer guard(Guard g) {
        guards.add(g);
        return this;
    }

    public StubServer post(String path, Auth auth, Handler handler) {
        return route("POST", path, auth, handler);
    }

    public StubServer get(String path, Auth auth, Handler handler) {
        return route("GET", path, auth, handler);
    }

    public Store store() {
        return store;
    }

    /** Calls that found no handler ("POST app/v1/..."), for the launcher and tests to report. */
    public List<String> unknownCalls() {
        synchronized (unknownCalls) {
            return new ArrayList<>(unknownCalls);
        }
    }

    public void setLogging(boolean on) {
        log = on;
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) and returns this. */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit services take, with the trailing slash: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Starts a server on the seed data (port from the system property sscm.server.port, else a free one) and sets the
     * system property sscm.appUrl to its base URL, which the app reads in place of its built-in address.
     */
    public static StubServer startForApp() throws IOException {
        StubServer s = new StubServer().start(Integer.getInteger("sscm.server.port", 0));
        System.setProperty("sscm.appUrl", s.baseUrl());
        return s;
    }

    /** Runs the stand-in on its own: java stubs.server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("sscm.server.port", 0);
        StubServer s = new StubServer().start(port);
        s.setLogging(true);
        System.out.println("stand-in backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) throws IOException {
        int status;
        JsonElement envelope;
        String method = ex.getRequestMethod().toUpperCase();
        URI uri = ex.getRequestURI();
        String path = stripSlash(uri.getPath());
        if (("GET".equals(method) || "HEAD".equals(method)) && path.startsWith("_files/")) {
            file(ex, method, path);
            return;
        }
        if (ObjectStorage.handles(method, path)) {
            objects.exchange(ex, method, path, log);
            return;
        }
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("_stub/")) {
                envelope = envelope(0, "success", stubCall(path, uri.getRawQuery()));
                status = 200;
            } else {
                Route route = exact.get(method + " " + path);
                Map<String, String> pathParams = new LinkedHashMap<>();
                if (route == null) route = matchTemplate(method, path, pathParams);
                if (route == null) {
                    boolean otherMethod = hasPath(path);
                    unknownCalls.add(method + " " + path);
                    throw new ApiError(otherMethod ? 405 : 404, (otherMethod ? "method not allowed: " : "no handler in the stand-in server for ")
                            + method + " " + path, otherMethod ? 405 : 404);
                }
                Request req = new Request(method, path, uri.getRawQuery(), ex.getRequestHeaders(), body, pathParams);
                Object data;
                synchronized (store) {
                    authorize(route.auth, req);
                    for (Guard g : guards) g.check(req);
                    data = route.handler.handle(req);
                }
                envelope = data instanceof Bare ? ((Bare) data).body : envelope(0, "success", data);
                status = 200;
            }
        } catch (ApiError e) {
            envelope = envelope(e.code, e.getMessage(), null);
            status = e.httpStatus;
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = envelope(500, "stand-in server error: " + e, null);
            status = 500;
        }
        byte[] out = GSON.toJson(envelope).replace(SELF, baseUrl()).getBytes(StandardCharsets.UTF_8);
        if (log) {
            System.err.println("[stub-server] " + method + " " + path + " -> " + status + " " + abbreviate(new String(out, StandardCharsets.UTF_8)));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, out);
    }

    /**
     * The file storage (the addresses the server hands out under _files/, and the seed's files, which it names at
     * SELF + "_files/..."): a file shipped under stubs/server/files/ (PDFs, sheets) as it is; it keeps no art, so each
     * image is a one-colour PNG, its colour taken from the path; other paths answer 404. HEAD (a download's trial
     * request) gets the same status and Content-Type and no body; it names no length, so the download reads the file
     * to its end as from a GET.
     */
    private void file(HttpExchange ex, String method, String path) throws IOException {
        byte[] out = fileBytes(path);
        int status = out == null ? 404 : 200;
        if (out == null) out = new byte[0];
        else ex.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : isImage(path) ? "image/png" : "application/octet-stream");
        if (log) System.err.println("[stub-server] " + method + " " + path + " -> " + status);
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        send(ex, status, out);
    }

    private static boolean isImage(String path) {
        return path.matches("(?i).+\\.(png|jpe?g|webp)");
    }

    /** What the file storage serves at a _files/ path, or null for none (also what a download's sha1 is taken of). */
    byte[] fileBytes(String path) throws IOException {
        try (java.io.InputStream in = StubServer.class.getResourceAsStream("files/" + path.substring("_files/".length()))) {
            if (in != null) return in.readAllBytes();
        }
        if (!isImage(path)) return null;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 8, 8);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** Sends [status] and the body [out] (none when empty), as every answer of this server ends. */
    static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The token travels in "Authorization" (AuthHeaderInterceptor and HeaderLogInterceptor each may add one; an empty
     * one means no user). A token this server did not issue is answered as an expired login: HTTP 401 with code 401,
     * which RetrofitUtil.requestForBaseResponse turns into Result2 code 401 and the screens into "http-user-expired".
     */
    private void authorize(Auth auth, Request req) {
        if (auth == Auth.NONE) return;
        String sent = null;
        for (Map.Entry<String, List<String>> h : req.headers.entrySet()) {
            if (h.getKey() == null || !h.getKey().equalsIgnoreCase("Authorization")) continue;
            for (String v : h.getValue()) {
                String t = v == null ? "" : v.trim();
                if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
                if (t.isEmpty()) continue;
                JsonObject u = store.userOfToken(t);
                if (u != null) {
                    req.user = u;
                    req.token = t;
                    return;
                }
                sent = t;
            }
        }
        if (sent != null || auth == Auth.REQUIRED) throw ApiError.expired();
    }

    private Route matchTemplate(String method, String path, Map<String, String> pathParams) {
        for (Route r : templated) {
            if (!r.method.equals(method)) continue;
            Matcher m = r.pattern.matcher(path);
            if (m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    pathParams.put(r.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                return r;
            }
        }
        return null;
    }

    private boolean hasPath(String path) {
        for (Route r : exact.values()) if (r.template.equals(path)) return true;
        for (Route r : templated) if (r.pattern.matcher(path).matches()) return true;
        return false;
    }

    /** Calls for people and tests, outside the app's paths: _stub/sms?phone=... gives the last SMS text, _stub/rows?table=... a table's rows. */
    private Object stubCall(String path, String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        synchronized (store) {
            switch (path) {
                case "_stub/sms":
                    String text = store.lastSms(q.getOrDefault("phone", ""));
                    if (text == null) throw ApiError.notFound("sms");
                    return text;
                case "_stub/unknown":
                    return unknownCalls();
                case "_stub/rows": // what the server keeps in a table (clickEvents, pageTracks, adVisits ...)
                    return new ArrayList<>(store.table(q.getOrDefault("table", "")));
                default:
                    throw new ApiError(404, "no stand-in call " + path, 404);
            }
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg == null ? "" : msg);
        e.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return e;
    }

    private static String stripSlash(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }
}
