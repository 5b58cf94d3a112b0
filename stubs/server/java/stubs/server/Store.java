// Stand-in for the app's own backend (HttpHandler.appUrl): the data it keeps.
// Tables of JSON rows start from the seed file (stubs/server/seed.json on the class path, or the file named by the
// system property sscm.server.seed, or stubs/server/resources/stubs/server/seed.json under sscm.projectDir / the
// working directory) and grow with what the app posts. Logins (SMS codes, tokens) are kept here too.
// Everything lives in memory for the life of the server; the server calls handlers one at a time under its lock.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    static final String SEED_RESOURCE = "stubs/server/seed.json";

    private final JsonObject config;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** token -> user id; only tokens handed out by login are here. */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone -> {the code sendLoginSms issued, when it lapses, wrong tries}. */
    private final Map<String, long[]> smsCodes = new HashMap<>();
    /** What the stand-in SMS gateway "sent": phone -> last text, for people and tests to read. */
    private final Map<String, String> smsOutbox = new LinkedHashMap<>();

    public Store(JsonObject seed) {
        JsonObject s = seed.deepCopy();
        config = s.has("config") ? s.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** The seed from the class path, else from the file system (see the header). */
    public static Store fromSeed() {
        try {
            InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            String file = System.getProperty("sscm.server.seed");
            Path p = file != null ? Paths.get(file)
                    : Paths.get(System.getProperty("sscm.projectDir", System.getProperty("user.dir")),
                            "stubs/server/resources", SEED_RESOURCE);
            return new Store(JsonParser.parseString(Files.readString(p)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: seed data not found (" + SEED_RESOURCE + ")", e);
        }
    }

    // ---- tables ----

    public JsonObject config() {
        return config;
    }

    public String config(String name, String def) {
        JsonElement e = config.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** The live rows of a table (created empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject byId(String table, String id) {
        if (id == null) return null;
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) return row;
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    /** Rows of a table that belong to a user (field "userId"). */
    public List<JsonObject> ofUser(String table, String userId) {
        return where(table, r -> userId.equals(str(r, "userId")));
    }

    /** Adds a row, giving it the next numeric id when it has none, and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId(table)));
        if (!row.has("createTime")) row.addProperty("createTime", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    public long nextId(String table) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, "id")));
            } catch (NumberFormatException | NullPointerException ignored) {
                // ids that are not numbers take no part
            }
        }
        long next = Math.max(max + 1, nextIds.getOrDefault(table, 1L));
        nextIds.put(table, next + 1);
        return next;
    }

    // ---- query helpers ----

    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static double num(JsonObject row, String field, double def) {
        JsonElement e = row == null ? null : row.get(field);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return def;
        }
    }

    /** Rows whose given fields contain the keyword (case-insensitive); all rows for an empty keyword. */
    public static List<JsonObject> matching(List<JsonObject> rows, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return new ArrayList<>(rows);
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String f : fields) {
                String v = str(row, f);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** Rows whose field equals the value; all rows for a null or empty value. */
    public static List<JsonObject> equal(List<JsonObject> rows, String field, String value) {
        if (value == null || value.isEmpty()) return new ArrayList<>(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (value.equals(str(row, field))) out.add(row);
        return out;
    }

    /** Great-circle distance in metres. */
    public static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * Copies of the rows (fields "latitude"/"longitude") within radius metres of the point, nearest first, each with
     * a "distance" in metres. A null point leaves the rows as they are.
     */
    public static List<JsonObject> near(List<JsonObject> rows, Double lat, Double lng, double radiusMetres) {
        if (lat == null || lng == null) return new ArrayList<>(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!row.has("latitude") || !row.has("longitude")) continue;
            double d = distanceMetres(lat, lng, num(row, "latitude", 0), num(row, "longitude", 0));
            if (d <= radiusMetres) {
                JsonObject c = row.deepCopy();
                c.addProperty("distance", Math.round(d));
                out.add(c);
            }
        }
        out.sort(Comparator.comparingDouble(r -> num(r, "distance", 0)));
        return out;
    }

    /** The app's PageResponse: {current, size, total, data}. page is 1-based. */
    public static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonObject p = new JsonObject();
        JsonArray data = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) data.add(rows.get(i));
        p.addProperty("current", page);
        p.addProperty("size", size);
        p.addProperty("total", rows.size());
        p.add("data", data);
        return p;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    // ---- logins ----

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Issues a new code for the phone (the last one issued is the one that counts) and "sends" it. */
    public String issueSmsCode(String phone, long validMillis) {
        String code = randomDigits(4);
        smsCodes.put(phone, new long[] {Long.parseLong(code), System.currentTimeMillis() + validMillis, 0});
        String text = "【SSCM】验证码 " + code + "，" + (validMillis / 60000) + " 分钟内有效。";
        smsOutbox.put(phone, text);
        System.err.println("[stub-server] SMS to " + phone + ": " + text);
        return code;
    }

    /**
     * True, and the code used up, when it is the one last issued for the phone and has not lapsed. Five wrong tries
     * void the code.
     */
    public boolean useSmsCode(String phone, String code) {
        long[] issued = smsCodes.get(phone);
        if (issued == null) return false;
        if (System.currentTimeMillis() > issued[1] || code == null || !code.matches("\\d{4}") || issued[0] != Long.parseLong(code)) {
            if (++issued[2] >= 5) smsCodes.remove(phone);
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** The last SMS text the stand-in gateway sent to the phone, or null. */
    public String lastSms(String phone) {
        return smsOutbox.get(phone);
    }

    public String issueToken(String userId) {
        String token = randomHex(24);
        tokens.put(token, userId);
        return token;
    }

    /** The user a token was issued to, or null for a token this server never issued (or revoked). */
    public JsonObject userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : table("users")) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }
}
