// Stand-in for the app's own backend (HttpHandler.appUrl): the stall and booth map (com/rendazo/sscm/http/API.kt
// getStallHomeData, getStallMapData, getStallMapPoiData). The home answer lists the seed's stall types (the first,
// type "1", is the stall layer) and the busiest of the spots as the people-heat line; the map
// answers give the seed's spots of the asked types inside the visible region the request names.
// Seed keys: stallTypes, stallSpots.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import stubs.server.StubServer.Auth;

public class StallEndpoints implements StubServer.Endpoints {

    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        store = s.store();
        server = s;
        s.post("app/v1/stallMap/homeV5140", Auth.REQUIRED, this::home);
        s.post("app/v1/stallMap/data", Auth.REQUIRED, req -> spots(req, true));
        s.post("app/v1/stallMap/poiData", Auth.REQUIRED, req -> spots(req, false));
    }

    Object home(Request req) {
        JsonObject out = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonObject t : store.table("stallTypes")) {
            JsonObject type = t.deepCopy();
            // Every type starts switched on (the legend's switches and the types the map asks for).
            if (!type.has("checked")) type.addProperty("checked", true);
            types.add(type);
        }
        out.add("poiTypeList", types);
        store.table("stallSpots").stream().max(Comparator.comparingDouble(r -> num(r, "heat", 0))).ifPresent(top -> {
            JsonObject heat = new JsonObject();
            heat.addProperty("title", "人气最旺：" + str(top, "name"));
            heat.addProperty("desc", "热度 " + (int) num(top, "heat", 0));
            out.add("peopleHeat", heat);
        });
        out.add("usedUpLink", store.config().get("vipLink"));
        return out;
    }

    /** Spots of the asked types (all when none are named) inside the region's corners; stalls are type "1", the rest POIs. */
    Object spots(Request req, boolean stalls) {
        JsonObject p = req.params();
        List<String> types = req.has("types") ? Arrays.asList(req.str("types").split(",")) : null;
        double[] box = box(p);
        JsonArray points = new JsonArray();
        for (JsonObject r : store.table("stallSpots")) {
            String type = str(r, "type");
            if ("1".equals(type) != stalls || (types != null && !types.contains(type))) continue;
            double lat = num(r, "lat", 0), lng = num(r, "lng", 0);
            if (box != null && (lat < box[0] || lat > box[1] || lng < box[2] || lng > box[3])) continue;
            JsonObject o = r.deepCopy();
            o.remove("heat");
            o.addProperty("key", str(r, "code"));
            // The icon from this server's file storage, which the map's markers load.
            if (r.has("icon")) o.addProperty("icon", server.baseUrl() + "_files" + java.net.URI.create(str(r, "icon")).getPath());
            points.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("pointList", points);
        if (points.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("title", "当前区域暂无摆摊点位");
            out.add("noData", none);
        }
        return out;
    }

    /** min lat, max lat, min lng, max lng of the four corners, or null when the request names none. */
    static double[] box(JsonObject p) {
        List<JsonObject> corners = new ArrayList<>();
        for (String k : new String[] {"upLeft", "upRight", "lowLeft", "lowRight"}) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonObject()) corners.add(e.getAsJsonObject());
        }
        if (corners.isEmpty()) return null;
        double[] b = {90, -90, 180, -180};
        for (JsonObject c : corners) {
            double lat = num(c, "lat", 0), lng = num(c, "lng", 0);
            b[0] = Math.min(b[0], lat); b[1] = Math.max(b[1], lat);
            b[2] = Math.min(b[2], lng); b[3] = Math.max(b[3], lng);
        }
        return b;
    }
}
