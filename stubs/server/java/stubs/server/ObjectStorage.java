// Stand-in for the upload storage (the Huawei OBS bucket the app's ObsUploader puts files in, named by the upload policy
// HomeEndpoints.uploadPolicy hands out, whose endpoint is this server). Path-style addresses: PUT /{bucket}/{key} stores
// the object, GET /{bucket}/{key} gives it back. Answers as an object store does: 200 with the ETag (the body's MD5), or
// an OBS error document (403 for an access key the policy never issued or a key outside its dir, 404 for no such key).
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

final class ObjectStorage {
    /** The bucket the upload policy names. */
    static final String BUCKET = "sscm-upload";

    private final Store store;

    ObjectStorage(Store store) {
        this.store = store;
    }

    static boolean handles(String method, String path) {
        return ("PUT".equals(method) || "GET".equals(method)) && path.startsWith(BUCKET + "/") && path.length() > BUCKET.length() + 1;
    }

    void exchange(HttpExchange ex, String method, String path, boolean log) throws IOException {
        String key = path.substring(BUCKET.length() + 1); // the decoded path: the client escapes the key's slashes too
        byte[] body = ex.getRequestBody().readAllBytes();
        int status;
        byte[] out = new byte[0];
        synchronized (store) {
            if ("PUT".equals(method)) {
                JsonObject policy = policyOf(ex.getRequestHeaders().getFirst("Authorization"));
                if (policy == null) {
                    status = 403;
                    out = error("InvalidAccessKeyId", "The access key the request names was not issued by the upload policy.", key);
                } else if (!key.startsWith(Store.str(policy, "dir"))) {
                    status = 403;
                    out = error("AccessDenied", "The key lies outside the policy's dir " + Store.str(policy, "dir") + ".", key);
                } else {
                    String etag = md5(body);
                    store.delete("uploads", r -> key.equals(Store.str(r, "key")));
                    JsonObject row = new JsonObject();
                    row.addProperty("bucket", BUCKET);
                    row.addProperty("key", key);
                    row.addProperty("userId", Store.str(policy, "userId"));
                    row.addProperty("contentType", ex.getRequestHeaders().getFirst("Content-Type"));
                    row.addProperty("size", body.length);
                    row.addProperty("etag", etag);
                    // one char per byte (ISO-8859-1), so GET gives back the same bytes; a text file reads as its text
                    row.addProperty("content", new String(body, StandardCharsets.ISO_8859_1));
                    store.insert("uploads", row);
                    ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                    status = 200;
                }
            } else {
                List<JsonObject> rows = store.where("uploads", r -> key.equals(Store.str(r, "key")));
                if (rows.isEmpty()) {
                    status = 404;
                    out = error("NoSuchKey", "The specified key does not exist.", key);
                } else {
                    JsonObject row = rows.get(0);
                    out = Store.str(row, "content").getBytes(StandardCharsets.ISO_8859_1);
                    String type = Store.str(row, "contentType");
                    if (type != null) ex.getResponseHeaders().set("Content-Type", type);
                    ex.getResponseHeaders().set("ETag", "\"" + Store.str(row, "etag") + "\"");
                    status = 200;
                }
            }
        }
        if (status != 200) ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.getResponseHeaders().set("x-obs-request-id", store.randomHex(8));
        if (log) System.err.println("[stub-server] " + method + " " + path + " -> " + status);
        StubServer.send(ex, status, out);
    }

    /** The policy whose access key signs the request ("OBS ak:signature", or "AWS ak:signature"). */
    private JsonObject policyOf(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        int sp = a.indexOf(' ');
        int colon = a.lastIndexOf(':');
        if (sp < 0 || colon < sp) return null;
        String ak = a.substring(sp + 1, colon).trim();
        List<JsonObject> rows = store.where("uploadPolicies", r -> ak.equals(Store.str(r, "accessKeyId")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static byte[] error(String code, String message, String key) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
