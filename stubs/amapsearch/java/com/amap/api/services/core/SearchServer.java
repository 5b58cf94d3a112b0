// Part of the stand-in for AMap search SDK (com.amap.api:search), not an SDK class: AMap's search servers
// (restsdk.amap.com) can't be reached here, so the stand-in's searches ask the app's backend stand-in (stubs/server,
// AmapSearchEndpoints) at the address the app uses (system property sscm.appUrl), in AMap's web-service JSON. Async
// searches run on a worker thread and answer on the main thread, as the SDK's do.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SearchServer {
    /** A search's answer and the SDK's result code (1000 on success). */
    public interface Answer<T> {
        void answer(T result, int code);
    }

    /** A search that asks the server; it throws AMapException when the server can't answer it. */
    public interface Call<T> {
        T run() throws AMapException;
    }

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-search");
        t.setDaemon(true);
        return t;
    });

    private SearchServer() {
    }

    /** Runs [call] on a worker thread and hands its result (null and the error's code on failure) to [answer] on the main thread. */
    public static <T> void async(Call<T> call, Answer<T> answer) {
        WORKERS.execute(() -> {
            T result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = call.run();
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            T r = result;
            int c = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (answer != null) answer.answer(r, c);
            });
        });
    }

    /** GET amap/v3/[path] with the given parameters; the answer's JSON, whose status is "1". */
    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        StringBuilder url = new StringBuilder(System.getProperty("sscm.appUrl", "https://appv2.service.example/").trim());
        if (url.charAt(url.length() - 1) != '/') url.append('/');
        url.append("amap/v3/").append(path).append('?');
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(10_000);
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            c.disconnect();
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            if (!"1".equals(json.optString("status"))) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
            return json;
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }

    /** The point of AMap's "lng,lat" text; null when there is none. */
    public static LatLonPoint point(String lngLat) {
        if (!lngLat.contains(",")) return null;
        String[] p = lngLat.split(",");
        try {
            return new LatLonPoint(Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** AMap's "lng,lat" text of a point. */
    public static String lngLat(LatLonPoint p) {
        return p.getLongitude() + "," + p.getLatitude();
    }

    /** A text field, "" when the answer leaves it out (as the SDK gives it). */
    public static String text(JSONObject o, String field) {
        return o.optString(field, "");
    }

    /** A place of an answer's "pois". */
    public static PoiItem poi(JSONObject o) {
        PoiItem item = new PoiItem(text(o, "id"), point(text(o, "location")), text(o, "name"), text(o, "address"));
        item.setProvinceName(text(o, "pname"));
        item.setCityName(text(o, "cityname"));
        item.setCityCode(text(o, "citycode"));
        item.setAdName(text(o, "adname"));
        item.setAdCode(text(o, "adcode"));
        item.setTypeCode(text(o, "typecode"));
        if (o.has("distance")) item.setDistance(o.optInt("distance", -1));
        return item;
    }

    /** The places of an answer's "pois". */
    public static java.util.ArrayList<PoiItem> pois(JSONObject answer) {
        java.util.ArrayList<PoiItem> out = new java.util.ArrayList<>();
        JSONArray a = answer.optJSONArray("pois");
        for (int i = 0; a != null && i < a.length(); i++) out.add(poi(a.optJSONObject(i)));
        return out;
    }
}
