// Stand-in for AMap's search servers (restsdk.amap.com), which can't be reached here: the routes the AMap search SDK's
// stand-in (stubs/amapsearch) asks, under amap/v3/, in AMap's web-service JSON (status "1", or "0" with infocode 20000
// for a bad request), not the app's envelope. Answers come from the seed's places and shops (each with its city from
// cities and its district from mapDistricts): input tips and keyword search (the names that hold the keyword), the
// search around a point (those within the radius, nearest first), geocoding (a place name's point) and reverse
// geocoding (a point's city, district and address).
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.StubServer.Auth;

public class AmapSearchEndpoints implements StubServer.Endpoints {

    private Store store;
    private final MapsEndpoints maps = new MapsEndpoints();

    @Override
    public void register(StubServer s) {
        store = s.store();
        maps.bind(store);
        s.get("amap/v3/assistant/inputtips", Auth.OPTIONAL, this::inputTips);
        s.get("amap/v3/place/text", Auth.OPTIONAL, this::placeText);
        s.get("amap/v3/place/around", Auth.OPTIONAL, this::placeAround);
        s.get("amap/v3/geocode/geo", Auth.OPTIONAL, this::geocode);
        s.get("amap/v3/geocode/regeo", Auth.OPTIONAL, this::regeocode);
    }

    // ---- the seed's places and shops as AMap POIs ----

    /** The seed's places and shops. */
    List<JsonObject> pois() {
        List<JsonObject> out = new ArrayList<>(store.table("places"));
        out.addAll(store.table("shops"));
        return out;
    }

    JsonObject cityOf(JsonObject row) {
        return store.byId("cities", str(row, "cityCode"));
    }

    /** The row's district: the one it names in its city, else the city's district nearest to it. */
    JsonObject districtOf(JsonObject row) {
        List<JsonObject> ds = store.where("mapDistricts", d -> str(row, "cityCode") != null && str(row, "cityCode").equals(str(d, "cityCode")));
        for (JsonObject d : ds) if (str(d, "name").equals(str(row, "district"))) return d;
        List<JsonObject> near = Store.near(ds, num(row, "latitude", 0), num(row, "longitude", 0), MapsEndpoints.CITY_RADIUS_M);
        return near.isEmpty() ? null : near.get(0);
    }

    /** Whether the city (name, its short name, its code or a district code in it) is the one asked; any for none. */
    static boolean inCity(JsonObject city, String asked) {
        if (asked == null || asked.trim().isEmpty()) return true;
        if (city == null) return false;
        String a = asked.trim(), name = str(city, "name"), id = str(city, "id");
        return a.equals(id) || name.startsWith(a) || (a.length() == 6 && id.equals(a.substring(0, 4) + "00"));
    }

    static String lngLat(JsonObject row) {
        return num(row, "longitude", 0) + "," + num(row, "latitude", 0);
    }

    /** Province, then the city when it is not the province itself (上海市 is both), then the district. */
    static String area(JsonObject city, JsonObject district) {
        String p = str(city, "province"), c = str(city, "name");
        return (p.equals(c) ? c : p + c) + (district == null ? "" : str(district, "name"));
    }

    JsonObject poi(JsonObject row, Double distance) {
        JsonObject city = cityOf(row), district = districtOf(row);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(row, "id"));
        o.addProperty("name", str(row, "name"));
        o.addProperty("typecode", row.has("type") ? str(row, "type") : str(row, "category"));
        o.addProperty("address", str(row, "address"));
        o.addProperty("location", lngLat(row));
        if (city != null) {
            o.addProperty("pname", str(city, "province"));
            o.addProperty("cityname", str(city, "name"));
            o.addProperty("citycode", str(city, "id"));
        }
        if (district != null) {
            o.addProperty("adname", str(district, "name"));
            o.addProperty("adcode", str(district, "code"));
        }
        if (distance != null) o.addProperty("distance", String.valueOf(Math.round(distance)));
        return o;
    }

    static StubServer.Bare ok(String key, JsonArray items, int count) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        out.addProperty("count", String.valueOf(count));
        out.add(key, items);
        return new StubServer.Bare(out);
    }

    static StubServer.Bare invalid() {
        JsonObject out = new JsonObject();
        out.addProperty("status", "0");
        out.addProperty("info", "INVALID_PARAMS");
        out.addProperty("infocode", "20000");
        return new StubServer.Bare(out);
    }

    /** One page (page from 1, offset a page) of the POIs. */
    static StubServer.Bare page(Request req, List<JsonObject> rows) {
        int size = Math.max(1, Math.min(50, req.integer("offset", 20))), from = (Math.max(1, req.integer("page", 1)) - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) items.add(rows.get(i));
        return ok("pois", items, rows.size());
    }

    /** The point of AMap's "lng,lat", or null. */
    static double[] point(String lngLat) {
        try {
            String[] p = lngLat.split(",");
            return new double[] {Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- search ----

    /** Tips: the places and shops whose names hold the keyword, kept to the city when citylimit is true. */
    Object inputTips(Request req) {
        String keyword = req.str("keywords", "").trim();
        if (keyword.isEmpty()) return invalid();
        boolean limit = "true".equals(req.str("citylimit"));
        JsonArray tips = new JsonArray();
        for (JsonObject row : Store.matching(pois(), keyword, "name")) {
            JsonObject city = cityOf(row), district = districtOf(row);
            if (limit && !inCity(city, req.str("city"))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", str(row, "id"));
            t.addProperty("name", str(row, "name"));
            t.addProperty("district", city == null ? "" : area(city, district));
            t.addProperty("adcode", district == null ? "" : str(district, "code"));
            t.addProperty("location", lngLat(row));
            t.addProperty("address", str(row, "address"));
            tips.add(t);
        }
        return ok("tips", tips, tips.size());
    }

    /** Keyword search: the places and shops whose names hold the keyword, in the city when one is named. */
    Object placeText(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.matching(pois(), req.str("keywords", ""), "name")) {
            if (inCity(cityOf(row), req.str("city"))) rows.add(poi(row, null));
        }
        return page(req, rows);
    }

    /** Around a point: the places and shops within the radius (metres, default 3000, at most 50000) whose names hold the keyword, nearest first. */
    Object placeAround(Request req) {
        double[] at = point(req.str("location", ""));
        if (at == null) return invalid();
        int radius = Math.max(0, Math.min(50000, req.integer("radius", 3000)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.near(Store.matching(pois(), req.str("keywords", ""), "name"), at[0], at[1], radius)) {
            rows.add(poi(row, num(row, "distance", 0)));
        }
        return page(req, rows);
    }

    // ---- geocoding ----

    /** An address without its spaces, as AMap writes it ("南京西路 1288 号" is 南京西路1288号). */
    static String tight(String s) {
        return s == null ? "" : s.replace(" ", "");
    }

    JsonObject geocodeOf(JsonObject row, JsonObject city, JsonObject district, String level) {
        JsonObject g = new JsonObject();
        g.addProperty("formatted_address", area(city, district) + ("兴趣点".equals(level) ? tight(str(row, "address")) : ""));
        g.addProperty("country", "中国");
        g.addProperty("province", str(city, "province"));
        g.addProperty("city", str(city, "name"));
        g.addProperty("citycode", str(city, "id"));
        g.addProperty("district", district == null ? "" : str(district, "name"));
        g.addProperty("adcode", district == null ? str(city, "id") : str(district, "code"));
        g.addProperty("location", lngLat(row));
        g.addProperty("level", level);
        return g;
    }

    /** A place name's point: the places and shops it names (by name, or by their address), else the district, else the city it names; in the city when one is named. */
    Object geocode(Request req) {
        String address = tight(req.str("address", "")), asked = req.str("city");
        if (address.isEmpty()) return invalid();
        JsonArray out = new JsonArray();
        for (JsonObject row : pois()) {
            String name = tight(str(row, "name")), at = tight(str(row, "address"));
            boolean named = address.contains(name) || name.contains(address) || (at.length() >= 4 && address.contains(at));
            JsonObject city = cityOf(row);
            if (named && city != null && inCity(city, asked)) out.add(geocodeOf(row, city, districtOf(row), "兴趣点"));
        }
        if (out.isEmpty()) {
            for (JsonObject d : store.table("mapDistricts")) {
                JsonObject city = store.byId("cities", str(d, "cityCode"));
                if (city != null && address.contains(str(d, "name")) && inCity(city, asked)) out.add(geocodeOf(d, city, d, "区县"));
            }
        }
        if (out.isEmpty()) {
            for (JsonObject c : store.table("cities")) {
                if (address.contains(str(c, "name")) && inCity(c, asked)) out.add(geocodeOf(c, c, null, "市"));
            }
        }
        return ok("geocodes", out, out.size());
    }

    /** A point's open city (within 80 km), its nearest district there and its address, after the nearest place or shop within the radius (default 1000 m, at most 3000). */
    Object regeocode(Request req) {
        double[] at = point(req.str("location", ""));
        if (at == null) return invalid();
        int radius = Math.max(0, Math.min(3000, req.integer("radius", 1000)));
        JsonObject regeo = new JsonObject();
        JsonObject city = maps.nearestCity(at[0], at[1]);
        if (city == null) {
            regeo.addProperty("formatted_address", "");
        } else {
            JsonObject spot = new JsonObject();
            spot.addProperty("cityCode", str(city, "id"));
            spot.addProperty("latitude", at[0]);
            spot.addProperty("longitude", at[1]);
            JsonObject district = districtOf(spot);
            List<JsonObject> near = Store.near(pois(), at[0], at[1], radius);
            String street = near.isEmpty() ? "" : tight(str(near.get(0), "address"));
            regeo.addProperty("formatted_address", area(city, district) + street);
            JsonObject c = new JsonObject();
            c.addProperty("country", "中国");
            c.addProperty("province", str(city, "province"));
            c.addProperty("city", str(city, "name"));
            c.addProperty("citycode", str(city, "id"));
            c.addProperty("district", district == null ? "" : str(district, "name"));
            c.addProperty("adcode", district == null ? str(city, "id") : str(district, "code"));
            regeo.add("addressComponent", c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        out.add("regeocode", regeo);
        return new StubServer.Bare(out);
    }
}
