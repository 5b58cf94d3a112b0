// Stand-in for the app's own backend (HttpHandler.appUrl): the surroundings-by-category page of a report
// (com/rendazo/sscm/http/API.kt getSurroundingPoiPageDetail, getSurroundingPoiDataWithCategory). The page is the
// user's own report instance ("reports" rows that hold a point: lat, lng, radiusKm, poiName); the POIs are the seed
// shops within the radius whose category is the asked industry (seed mapIndustries, by code: its name or, for a
// higher level, any name under it), nearest first. The mall search (getSearchMallPageData, getSearchMallData): the
// page's options from seed config mallSearchPage; the seed places of type "mall" by name/address keyword, city name,
// the chosen conditions (a "lo-hi" range on a numeric field) and the chosen sort (a field, largest or earliest first).
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import stubs.server.StubServer.Auth;

public class SurroundingsEndpoints implements StubServer.Endpoints {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v1/report/get/dataquery", Auth.REQUIRED, this::pageDetail);
        s.post("app/v6/report/query/poi", Auth.REQUIRED, this::pois);
        s.post("app/v2/report/shopMarket/search", Auth.REQUIRED, req -> store.config().get("mallSearchPage"));
        s.post("app/v6/report/shopMarket/page", Auth.REQUIRED, this::malls);
    }

    Object pageDetail(Request req) {
        String id = req.require("reportInstanceId");
        List<JsonObject> mine = store.where("reports", r -> id.equals(str(r, "id")) && req.userId().equals(str(r, "userId")) && r.has("lat"));
        if (mine.isEmpty()) throw ApiError.refused(404, "报告不存在");
        JsonObject r = mine.get(0);
        JsonObject out = new JsonObject();
        out.addProperty("canVisit", true);
        out.addProperty("pageTitle", str(r, "poiName") + "周边数据");
        out.addProperty("poiName", str(r, "poiName"));
        out.addProperty("lat", num(r, "lat", 0));
        out.addProperty("lng", num(r, "lng", 0));
        out.addProperty("radiusKm", num(r, "radiusKm", 1));
        out.addProperty("expireDate", str(r, "expireDate"));
        return out;
    }

    Object pois(Request req) {
        Double lat = req.dbl("lat"), lng = req.dbl("lng");
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        double radiusM = (req.dbl("radiusKm") != null ? req.dbl("radiusKm") : 1.0) * 1000;
        String code = req.str("categoryLevelThreeCode");
        if (code == null || code.isEmpty()) code = req.str("categoryLevelTwoCode");
        if (code == null || code.isEmpty()) code = req.str("categoryLevelOneCode");
        Set<String> names = code == null || code.isEmpty() ? null : industryNames(code);
        JsonArray out = new JsonArray();
        for (JsonObject shop : Store.near(store.table("shops"), lat, lng, radiusM)) {
            if (names != null && !names.contains(str(shop, "category"))) continue;
            double la = num(shop, "latitude", 0), ln = num(shop, "longitude", 0);
            JsonObject p = new JsonObject();
            p.addProperty("name", str(shop, "name"));
            p.addProperty("latitude", la);
            p.addProperty("longitude", ln);
            p.addProperty("distance", (int) Math.round(Store.distanceMetres(lat, lng, la, ln)));
            out.add(p);
        }
        return out;
    }

    Object malls(Request req) {
        List<JsonObject> rows = Store.matching(store.where("places", p -> "mall".equals(str(p, "type"))), req.str("name"), "name", "address");
        String city = req.str("city");
        if (city != null) {
            List<JsonObject> cities = store.where("cities", c -> city.equals(str(c, "name")));
            String code = cities.isEmpty() ? "-" : str(cities.get(0), "id");
            rows = Store.equal(rows, "cityCode", code);
        }
        if (req.str("condition") != null) {
            for (var e : JsonParser.parseString(req.str("condition")).getAsJsonObject().entrySet()) {
                String[] range = (e.getValue().getAsString() + " ").split("-");
                double lo = range[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(range[0].trim());
                double hi = range.length < 2 || range[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(range[1].trim());
                String field = e.getKey();
                rows.removeIf(m -> num(m, field, 0) < lo || num(m, field, 0) >= hi);
            }
        }
        if (req.str("sort") != null) {
            for (var e : JsonParser.parseString(req.str("sort")).getAsJsonObject().entrySet()) {
                String field = e.getValue().getAsString();
                rows.sort("openingDate".equals(field) ? Comparator.comparing((JsonObject m) -> String.valueOf(str(m, field)))
                        : Comparator.comparingDouble((JsonObject m) -> -num(m, field, 0)));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("code", str(m, "id"));
            o.addProperty("name", str(m, "name"));
            JsonObject c = store.byId("cities", str(m, "cityCode"));
            o.addProperty("city", c == null ? null : str(c, "name"));
            o.addProperty("shopCount", str(m, "shopCount") + "家");
            o.addProperty("builtArea", str(m, "builtArea"));
            o.addProperty("openingDate", str(m, "openingDate"));
            o.addProperty("url", "_files/mall/" + str(m, "id") + ".png");
            out.add(o);
        }
        return Store.page(out, req.page(), req.size(10));
    }

    /** The industry's name and the names of all industries under it. */
    Set<String> industryNames(String code) {
        Set<String> codes = new HashSet<>(), names = new HashSet<>();
        codes.add(code);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject i : store.table("mapIndustries")) {
                if (codes.contains(str(i, "parent")) && codes.add(str(i, "code"))) grew = true;
            }
        }
        for (JsonObject i : store.table("mapIndustries")) if (codes.contains(str(i, "code"))) names.add(str(i, "name"));
        return names;
    }
}
