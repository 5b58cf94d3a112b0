// Stand-in for the app's own backend (HttpHandler.appUrl): one parsed request as a handler sees it.
// The app sends JSON bodies it builds itself (@Body String with Content-Type application/json), a few @Query and
// @Path values, and the token in "Authorization" when the call carries "sscm-auth: true" (AuthHeaderInterceptor,
// HeaderLogInterceptor). All values are merged into params(): path, then query, then body members.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class Request {

    public final String method;
    /** Path without the leading slash, e.g. "app/v1/user/login". */
    public final String path;
    public final Map<String, List<String>> headers;
    public final String rawBody;
    private final JsonElement body;
    private final JsonObject params = new JsonObject();

    /** The signed-in user (a row of the "users" table) or null for a guest call. */
    JsonObject user;
    String token;

    Request(String method, String path, String query, Map<String, List<String>> headers, String rawBody,
            Map<String, String> pathParams) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.rawBody = rawBody == null ? "" : rawBody;
        this.body = parseBody(this.rawBody, header("Content-Type"));
        pathParams.forEach(params::addProperty);
        if (query != null) addForm(query);
        if (body != null && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
        // A city the app took from the map service's reverse geocode carries its city_code, the nation code 156 before
        // the city's own code (156310100); the lists know the city by its own code.
        for (String k : new java.util.ArrayList<>(params.keySet())) {
            JsonElement v = params.get(k);
            if (k.endsWith("ityCode") && v.isJsonPrimitive() && v.getAsString().matches("156\\d{6}")) {
                params.addProperty(k, v.getAsString().substring(3));
            }
        }
    }

    /**
     * JSON object text, or the same text once more quoted as a JSON string (what a Gson request converter makes of a
     * String body), or form fields.
     */
    private JsonElement parseBody(String text, String contentType) {
        String t = text.trim();
        if (t.isEmpty()) return null;
        try {
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String inner = e.getAsString().trim();
                if (inner.startsWith("{") || inner.startsWith("[")) return JsonParser.parseString(inner);
            }
            return e;
        } catch (RuntimeException notJson) {
            if (contentType != null && contentType.contains("json")) {
                throw ApiError.badRequest("request body is not JSON");
            }
            addForm(t);
            return null;
        }
    }

    private void addForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(k, v);
        }
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The body as sent (an object, an array, or null when there is none). */
    public JsonElement body() {
        return body;
    }

    public JsonObject params() {
        return params;
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String str(String name) {
        return str(name, null);
    }

    public String str(String name, String def) {
        if (!has(name)) return def;
        JsonElement e = params.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value or an HTTP 400 envelope naming the missing field. */
    public String require(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.badRequest(name + " is required");
        return v.trim();
    }

    public int integer(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number");
        }
    }

    public long lng(String name, long def) {
        try {
            return has(name) ? (long) Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number");
        }
    }

    /** A number, or null when absent (coordinates). */
    public Double dbl(String name) {
        try {
            return has(name) ? Double.parseDouble(str(name)) : null;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number");
        }
    }

    /** Page number: "page", "current" or "pageNum", 1-based. */
    public int page() {
        return Math.max(1, integer("page", integer("current", integer("pageNum", 1))));
    }

    /** Page size: "size", "pageSize" or "limit". */
    public int size(int def) {
        return Math.max(1, Math.min(100, integer("size", integer("pageSize", integer("limit", def)))));
    }

    /** The signed-in user, or null on a guest call. */
    public JsonObject user() {
        return user;
    }

    /** The signed-in user's id, or an expired-login answer when the call has none. */
    public String userId() {
        if (user == null) throw ApiError.expired();
        return user.get("id").getAsString();
    }

    public String token() {
        return token;
    }
}
