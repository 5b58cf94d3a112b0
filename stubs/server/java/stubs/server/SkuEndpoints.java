// Stand-in for the app's own backend (HttpHandler.appUrl): the position-analysis endpoints of
// com/rendazo/sscm/sku/http/API.kt (residential communities on the map with their filters, collecting them, the
// community-search quota, cities and districts, industry trees, the brand list for the selectors, the point radar
// and locating a point in its district). Communities, industries and the radar page come from the seed
// ("skuCommunities", "skuIndustries", "skuCommunityFilters", "skuPointRadar"); cities and brands from the shared
// "cities" and "brands". The quota: a user who is not a member has config "skuFreeSearchesPerDay" free searches a day
// (community searches that narrow the city, while the page's loads of a whole city don't count, and the brand checks of
// SEARCH_BRAND_SINGLE), then such a search answers 201022; nothing here makes a user a member.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Auth;

public class SkuEndpoints implements StubServer.Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** collect/add and collect/cancel: type 4 is a residential community. */
    static final String COMMUNITY_TYPE = "4";

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v1/data/public/formatCategory/community", Auth.REQUIRED, req -> industries(req, "skuIndustries"));
        s.post("app/v2/joinBrand/config", Auth.REQUIRED, this::brandConfig);
        s.get("app/v1/community/screen/query/condition", Auth.REQUIRED, this::filters);
        s.post("app/v2/community/screen/initialize", Auth.REQUIRED, this::initialize);
        s.get("app/v1/community/screen/check/collectStatus/{code}", Auth.REQUIRED, this::collectStatus);
        s.post("app/v1/collect/add", Auth.REQUIRED, req -> collect(req, true));
        s.post("app/v1/collect/cancel", Auth.REQUIRED, req -> collect(req, false));
        // The industry tree and the city lists are the same endpoints as the maps part's (MapsEndpoints serves them);
        // a city's districts for the area filter are the shop square's (ShopEndpoints.community).
        s.get("app/v1/community/screen/check/benefit", Auth.REQUIRED, this::benefit);
        s.post("app/v1/brand/check/{brandCode}", Auth.REQUIRED, this::brandCheck);
        s.post("app/v2/data/public/getRegionFenceByCode/{regionCode}", Auth.REQUIRED, this::regionFence);
        s.post("app/v6/report/areaShape", Auth.REQUIRED, this::areaShape);
        s.post("app/v2/data/public/getRegionFenceByLonLat", Auth.REQUIRED, this::locate);
        s.get("app/v11/question/radar/input", Auth.REQUIRED, this::pointRadar);
        s.get("app/v2/data/public/radarFormatCategoryTree", Auth.REQUIRED, req -> industries(req, "skuIndustries"));
    }

    // ---- industries, cities, brands ----

    /** The industry tree (MultiLevelData); showAll "false" leaves out the top "不限" node. */
    Object industries(Request req, String table) {
        boolean showAll = !"false".equals(req.str("showAll", "true"));
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table(table)) {
            if (!showAll && "0".equals(str(row, "code"))) continue;
            out.add(row.deepCopy());
        }
        return out;
    }

    /** Province > city (> district) from the seed cities and the districts of the communities. */
    Object cityTree(boolean openOnly) {
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (JsonObject city : store.table("cities")) {
            if (openOnly && communitiesOf(str(city, "id")).isEmpty()) continue;
            JsonObject p = provinces.computeIfAbsent(str(city, "province"), name -> {
                JsonObject n = node(str(city, "id").substring(0, 2) + "0000", name);
                n.add("children", new JsonArray());
                return n;
            });
            JsonObject c = node(str(city, "id"), str(city, "name"));
            JsonArray districts = new JsonArray();
            for (Map.Entry<String, String> d : districtsOf(str(city, "id")).entrySet()) districts.add(node(d.getKey(), d.getValue()));
            c.add("children", districts);
            p.getAsJsonArray("children").add(c);
        }
        JsonArray out = new JsonArray();
        provinces.values().forEach(out::add);
        return out;
    }

    private static JsonObject node(String code, String name) {
        JsonObject n = new JsonObject();
        n.addProperty("code", code);
        n.addProperty("name", name);
        return n;
    }

    private List<JsonObject> communitiesOf(String cityCode) {
        return Store.equal(store.table("skuCommunities"), "cityCode", cityCode);
    }

    private Map<String, String> districtsOf(String cityCode) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject c : communitiesOf(cityCode)) out.put(str(c, "regionCode"), str(c, "regionName"));
        return out;
    }

    private JsonObject cityByNameOrCode(String city) {
        for (JsonObject c : store.table("cities")) {
            if (city.equals(str(c, "id")) || city.equals(str(c, "name"))) return c;
        }
        throw ApiError.notFound("city " + city);
    }

    /** The brand selector (BrandPrefData): the seed brands grouped by category, then by their first letter key. */
    Object brandConfig(Request req) {
        Map<String, Map<String, JsonArray>> byCategory = new LinkedHashMap<>();
        for (JsonObject b : store.table("brands")) {
            String category = str(b, "category");
            String key = str(b, "pinyin") != null ? str(b, "pinyin").substring(0, 1).toUpperCase() : "#";
            JsonObject brand = new JsonObject();
            brand.addProperty("code", str(b, "id"));
            brand.addProperty("name", str(b, "name"));
            brand.addProperty("logo", str(b, "logo"));
            brand.addProperty("pinyin", str(b, "pinyin"));
            brand.addProperty("categoryCode", str(b, "industryId"));
            brand.addProperty("categoryName", category);
            brand.addProperty("shopNum", (int) num(b, "shopNum", 0));
            byCategory.computeIfAbsent(category, k -> new LinkedHashMap<>()).computeIfAbsent(key, k -> new JsonArray()).add(brand);
        }
        JsonArray brandList = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> c : byCategory.entrySet()) {
            JsonObject cat = new JsonObject();
            cat.addProperty("categoryName", c.getKey());
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> g : c.getValue().entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("key", g.getKey());
                group.add("brandLists", g.getValue());
                groups.add(group);
                if (!cat.has("categoryCode")) cat.addProperty("categoryCode", str(g.getValue().get(0).getAsJsonObject(), "categoryCode"));
            }
            cat.add("brands", groups);
            brandList.add(cat);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageTitle", "选择品牌");
        out.addProperty("hint", "搜索品牌名称");
        out.addProperty("buttonText", "确定");
        out.addProperty("maxNumber", (int) num(store.config(), "skuMaxBrands", 5));
        out.addProperty("maxNumberDesc", "最多选择" + (int) num(store.config(), "skuMaxBrands", 5) + "个品牌");
        out.add("brandList", brandList);
        return out;
    }

    // ---- community search ----

    /** The filter conditions of the community search (CommunityHomeData), from the seed. */
    Object filters(Request req) {
        JsonObject f = store.table("skuCommunityFilters").isEmpty() ? new JsonObject() : store.table("skuCommunityFilters").get(0);
        return f.deepCopy();
    }

    private boolean collected(String userId, String code) {
        return !store.where("collects", r -> userId.equals(str(r, "userId")) && code.equals(str(r, "refId"))
                && COMMUNITY_TYPE.equals(str(r, "type"))).isEmpty();
    }

    /**
     * The communities matching the filters (MarkerData): districts and then single communities, each with its count.
     * searchType 1 is a keyword search (keyWord) in a city; otherwise price (min-max in yuan/m²), households
     * (communityPeopleNum min-max) and the chosen city, district and circle narrow the list.
     */
    Object initialize(Request req) {
        String userId = req.userId();
        List<JsonObject> rows = new ArrayList<>(store.table("skuCommunities"));
        String cityCode = req.str("cityCode");
        if (cityCode == null && req.has("cityName")) cityCode = str(cityByNameOrCode(req.str("cityName")), "id");
        rows = Store.equal(rows, "cityCode", cityCode);
        if (req.integer("searchType", 0) == 1) {
            rows = Store.matching(rows, req.str("keyWord"), "name", "regionName", "address");
        } else {
            // The area filter's "不限" district carries the city's own code.
            if (!String.valueOf(cityCode).equals(req.str("regionCode"))) rows = Store.equal(rows, "regionCode", req.str("regionCode"));
            rows = Store.equal(rows, "circleCode", req.str("circleCode"));
            rows = inRange(rows, "price", req.str("price"));
            rows = inRange(rows, "households", req.str("communityPeopleNum"));
            // Only a search that narrows the city counts as one of the day's free searches; the page's own loads
            // of a whole city (no district other than 不限, no circle, price, households nor preference) do not.
            boolean narrows = !String.valueOf(cityCode).equals(req.str("regionCode", String.valueOf(cityCode)));
            for (String f : new String[] {"circleCode", "price", "communityPeopleNum", "avoidCategorys", "avoidBrands",
                    "preferenceBrands", "preferenceCategorys"}) narrows |= req.has(f) && !"[]".equals(req.str(f));
            if (narrows) useFreeSearch(req);
        }
        Map<String, List<JsonObject>> byDistrict = new LinkedHashMap<>();
        for (JsonObject r : rows) byDistrict.computeIfAbsent(str(r, "regionCode"), k -> new ArrayList<>()).add(r);
        JsonArray region = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> d : byDistrict.entrySet()) {
            double lat = 0, lng = 0;
            for (JsonObject r : d.getValue()) {
                lat += num(r, "latitude", 0) / d.getValue().size();
                lng += num(r, "longitude", 0) / d.getValue().size();
            }
            JsonObject m = new JsonObject();
            m.addProperty("code", d.getKey());
            m.addProperty("name", str(d.getValue().get(0), "regionName"));
            m.addProperty("lat", lat);
            m.addProperty("lng", lng);
            m.addProperty("count", d.getValue().size());
            m.addProperty("radio", 1.0f);
            region.add(m);
        }
        JsonArray poi = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject p = new JsonObject();
            p.addProperty("code", str(r, "id"));
            p.addProperty("name", str(r, "name"));
            p.addProperty("lat", num(r, "latitude", 0));
            p.addProperty("lng", num(r, "longitude", 0));
            p.addProperty("households", String.valueOf((int) num(r, "households", 0)));
            p.addProperty("count", 1);
            p.addProperty("collected", collected(userId, str(r, "id")));
            p.addProperty("buildingYear", str(r, "buildingYear"));
            p.addProperty("buildingAge", LocalDate.now(ZONE).getYear() - (int) num(r, "buildingYear", LocalDate.now(ZONE).getYear()));
            p.addProperty("cityName", str(cityByNameOrCode(str(r, "cityCode")), "name"));
            p.addProperty("region", str(r, "regionName"));
            p.addProperty("price", String.valueOf((int) num(r, "price", 0)));
            JsonObject link = new JsonObject();
            link.addProperty("type", 1);
            link.addProperty("url", "#/community/detail?code=" + str(r, "id"));
            p.add("link", link);
            poi.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("region", region);
        out.add("area", new JsonArray());
        out.add("poi", poi);
        return out;
    }

    /** "min-max" (either side may be empty) or a JSON array of such ranges; rows inside any range. */
    private static List<JsonObject> inRange(List<JsonObject> rows, String field, String ranges) {
        if (ranges == null || ranges.isEmpty()) return rows;
        List<String> list = new ArrayList<>();
        if (ranges.startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(ranges).getAsJsonArray()) list.add(e.getAsString());
        } else {
            list.add(ranges);
        }
        if (list.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            double v = num(r, field, 0);
            for (String range : list) {
                String[] mm = range.split("-", -1);
                double min = mm[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(mm[0].trim());
                double max = mm.length < 2 || mm[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(mm[1].trim());
                if (v >= min && v <= max) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** Counts one of the day's free searches, or answers 201022 (used up) once they are used. */
    private void useFreeSearch(Request req) {
        if (!(Boolean) benefit(req)) throw ApiError.refused(201022, "今日免费查询次数已用完，开通会员可继续查询");
        JsonObject search = new JsonObject();
        search.addProperty("userId", req.userId());
        search.addProperty("day", LocalDate.now(ZONE).toString());
        store.insert("skuSearches", search);
    }

    /** SEARCH_BRAND_SINGLE's check of a seed brand: the search is one of the day's free searches. */
    Object brandCheck(Request req) {
        String code = req.require("brandCode");
        if (store.byId("brands", code) == null) throw ApiError.notFound("brand " + code);
        useFreeSearch(req);
        return true;
    }

    /** Whether the user may still run a narrowing community search today (false once the free searches are used up). */
    Object benefit(Request req) {
        String userId = req.userId();
        String today = LocalDate.now(ZONE).toString();
        int used = store.where("skuSearches", r -> userId.equals(str(r, "userId")) && today.equals(str(r, "day"))).size();
        return used < (int) num(store.config(), "skuFreeSearchesPerDay", 3);
    }

    Object collectStatus(Request req) {
        return collected(req.userId(), req.require("code"));
    }

    Object collect(Request req, boolean add) {
        String userId = req.userId();
        String refId = req.require("refId");
        String type = req.str("type", COMMUNITY_TYPE);
        if (COMMUNITY_TYPE.equals(type) && store.byId("skuCommunities", refId) == null) throw ApiError.notFound("community " + refId);
        boolean had = store.delete("collects", r -> userId.equals(str(r, "userId")) && refId.equals(str(r, "refId")) && type.equals(str(r, "type")));
        if (add) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("refId", refId);
            row.addProperty("type", type);
            store.insert("collects", row);
        }
        return add || had;
    }

    // ---- point radar ----

    /** The fences of the communities of a district (SearchSurroundingBusinessDistrictData). */
    Object regionFence(Request req) {
        String regionCode = req.require("regionCode");
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.equal(store.table("skuCommunities"), "regionCode", regionCode)) out.add(fence(c));
        return out;
    }

    /** A district's outline by the city and district names a region picker hands over: the same fences as regionFence. */
    Object areaShape(Request req) {
        String cityCode = str(cityByNameOrCode(req.require("city")), "id");
        String region = req.require("region");
        JsonArray out = new JsonArray();
        for (JsonObject c : communitiesOf(cityCode)) if (region.equals(str(c, "regionName"))) out.add(fence(c));
        return out;
    }

    private static JsonObject fence(JsonObject c) {
        double lat = num(c, "latitude", 0), lng = num(c, "longitude", 0), d = 0.002;
        JsonArray points = new JsonArray();
        double[][] corners = {{lat + d, lng - d}, {lat + d, lng + d}, {lat - d, lng + d}, {lat - d, lng - d}};
        for (double[] p : corners) {
            JsonObject o = new JsonObject();
            o.addProperty("latitude", p[0]);
            o.addProperty("longitude", p[1]);
            points.add(o);
        }
        JsonObject f = new JsonObject();
        f.addProperty("mallName", str(c, "name"));
        f.add("coordinates", points);
        return f;
    }

    /** The city and district of a point (LocationDataV2): the nearest seed city, its nearest community's district. */
    Object locate(Request req) {
        Double lat = req.dbl("latitude"), lng = req.dbl("longitude");
        if (lat == null || lng == null) throw ApiError.badRequest("latitude and longitude are required");
        List<JsonObject> cities = Store.near(store.table("cities"), lat, lng, 100_000);
        JsonObject out = new JsonObject();
        out.addProperty("latitude", lat);
        out.addProperty("longitude", lng);
        if (cities.isEmpty()) {
            out.addProperty("located", false);
            out.addProperty("open", false);
            return out;
        }
        JsonObject city = cities.get(0);
        List<JsonObject> near = Store.near(communitiesOf(str(city, "id")), lat, lng, 100_000);
        out.addProperty("located", true);
        out.addProperty("open", !near.isEmpty());
        out.addProperty("provinceCode", Integer.parseInt(str(city, "id").substring(0, 2) + "0000"));
        out.addProperty("provinceName", str(city, "province"));
        out.addProperty("cityCode", Integer.parseInt(str(city, "id")));
        out.addProperty("cityName", str(city, "name"));
        if (!near.isEmpty()) {
            String regionCode = str(near.get(0), "regionCode");
            out.addProperty("regionCode", Integer.parseInt(regionCode));
            out.addProperty("regionName", str(near.get(0), "regionName"));
            JsonArray shapes = new JsonArray();
            for (JsonObject c : Store.equal(near, "regionCode", regionCode)) shapes.add(fence(c));
            out.add("areaShapeList", shapes);
        }
        return out;
    }

    /** The point radar input page (PointRadarData), from the seed. */
    Object pointRadar(Request req) {
        return store.table("skuPointRadar").isEmpty() ? null : store.table("skuPointRadar").get(0).deepCopy();
    }
}
