// Stand-in for the app's own backend (HttpHandler.appUrl): the endpoints of the location data and map screens
// (com/rendazo/sscm/http/API.kt): open cities and the province/city/district tree, where a point lies (location,
// getByLonAndLat2; the link for the city there, link/getLinkByLocation), industry trees, the data map's POIs around a
// point (dataMap/getAllPoi) and their cards (dataMap/search), the isochrone quota
// (isochrone/checkBenefit), the isochrone fence (isochrone/get), and the V4 map's zone (getMapZone) and page (queryDataV4). formatCategory (the one-level-deeper shop
// industry list) is ShopEndpoints'; formatCategoryV2 and the fence recommendation tree are the three-level mapIndustries.
// Answers are computed from the request and the seed rows (cities, places, shops, and this group's own keys
// mapDistricts, mapCityInitials, mapIndustries, mapPoiTypes, mapQdV4Services).
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.server.StubServer.Auth;

public class MapsEndpoints implements StubServer.Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** A point this close to an open city's centre counts as inside it. */
    static final double CITY_RADIUS_M = 80_000;
    /** Walking speed the isochrone fence is drawn with, metres a minute. */
    static final double WALK_M_PER_MIN = 80;
    /** Isochrones a month: users without membership, members. */
    static final int FREE_ISOCHRONES = 3;
    static final int MEMBER_ISOCHRONES = 30;

    private Store store;

    /** Lends this group's helpers to another group (QueryDataEndpoints) without registering its routes twice. */
    void bind(Store s) {
        store = s;
    }

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v2/data/public/openCity", Auth.OPTIONAL, req -> regionTree(openCities()));
        s.get("app/v2/data/public/openMarketCity", Auth.OPTIONAL, req -> regionTree(marketCities()));
        s.get("app/v1/data/public/allCity", Auth.OPTIONAL, req -> regionTree(store.table("cities")));
        s.get("app/v2/data/public/openCityWithWord", Auth.OPTIONAL, this::openCityWithWord);
        s.post("app/v1/data/public/location", Auth.OPTIONAL, this::location);
        s.post("app/v2/data/public/getByLonAndLat2", Auth.OPTIONAL, this::locationV2);
        s.post("app/v1/link/getLinkByLocation", Auth.REQUIRED, this::linkByLocation);
        s.get("app/v1/data/public/formatCategoryV2", Auth.OPTIONAL, this::industries);
        s.get("app/v1/business/fence/recommend/getCategoryTree", Auth.OPTIONAL, this::industries);
        s.post("app/v3/dataMap/getAllPoi", Auth.REQUIRED, this::mapPois);
        s.post("app/v2/dataMap/search", Auth.REQUIRED, this::poiCards);
        s.post("app/v1/isochrone/checkBenefit", Auth.REQUIRED, this::checkIsochrone);
        s.post("app/v1/isochrone/get", Auth.REQUIRED, this::isochrone);
        s.post("app/v3/dataMap/getMapZone", Auth.REQUIRED, this::mapZone);
        s.post("app/v597/queryDataV4/data", Auth.REQUIRED, this::queryDataV4);
        s.post("app/v1/around/survey/generateAroundSurvey", Auth.REQUIRED, this::generateAroundSurvey);
        s.post("app/v1/around/survey/app/get/aroundSurveyReport", Auth.REQUIRED, this::aroundSurveyReport);
        s.post("app/keyword/search", Auth.OPTIONAL, this::keywordSearch);
    }

    /** KeywordSearchResult: the shops and places whose name holds the keyword, in the named city when one is given. */
    Object keywordSearch(Request req) {
        String keyword = req.str("keyword", "").trim(), city = req.str("city", "");
        JsonArray items = new JsonArray();
        for (String table : new String[] {"shops", "places"}) {
            for (JsonObject row : Store.matching(store.table(table), keyword, "name")) {
                JsonObject c = null;
                for (JsonObject x : openCities()) if (str(x, "id").equals(str(row, "cityCode"))) c = x;
                if (c == null || (!city.isEmpty() && !city.equals(str(c, "name")))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(row, "id"));
                o.addProperty("name", str(row, "name"));
                o.addProperty("location", num(row, "longitude", 0) + "," + num(row, "latitude", 0));
                o.addProperty("address", str(row, "address"));
                o.addProperty("adname", str(row, "district"));
                o.addProperty("cityname", str(c, "name"));
                o.addProperty("pname", str(c, "province"));
                items.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("jsonArray", items);
        out.addProperty("status", 1);
        return out;
    }

    // ---- cities ----

    List<JsonObject> openCities() {
        return store.table("cities");
    }

    /** Open cities with at least one mall among the places. */
    List<JsonObject> marketCities() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : openCities()) {
            if (!store.where("places", p -> "mall".equals(str(p, "type")) && str(c, "id").equals(str(p, "cityCode"))).isEmpty()) out.add(c);
        }
        return out;
    }

    static JsonObject level(String code, String name, Double lat, Double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        if (lat != null) o.addProperty("lat", lat);
        if (lng != null) o.addProperty("lng", lng);
        return o;
    }

    /** MultiLevelData list: province, its cities, each city's districts (seed mapDistricts). */
    JsonArray regionTree(List<JsonObject> cities) {
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (JsonObject c : cities) {
            JsonObject city = level(str(c, "id"), str(c, "name"), num(c, "latitude", 0), num(c, "longitude", 0));
            JsonArray districts = new JsonArray();
            for (JsonObject d : store.where("mapDistricts", d -> str(c, "id").equals(str(d, "cityCode")))) {
                districts.add(level(str(d, "code"), str(d, "name"), num(d, "latitude", 0), num(d, "longitude", 0)));
            }
            city.add("children", districts);
            byProvince.computeIfAbsent(str(c, "province"), k -> new JsonArray()).add(city);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            JsonArray cs = e.getValue();
            // A municipality (province named as its only city) keeps the city's code one level up.
            String code = cs.get(0).getAsJsonObject().get("code").getAsString();
            JsonObject p = level(code.substring(0, 2) + "0000", e.getKey(), null, null);
            p.add("children", cs);
            out.add(p);
        }
        return out;
    }

    /** HotOpenCityData: hot cities, and all open cities grouped by the initial of their name (seed mapCityInitials). */
    Object openCityWithWord(Request req) {
        JsonArray hot = new JsonArray();
        Map<String, JsonArray> byWord = new TreeMap<>();
        for (JsonObject c : openCities()) {
            JsonObject city = level(str(c, "id"), str(c, "name"), num(c, "latitude", 0), num(c, "longitude", 0));
            if (num(c, "hot", 0) != 0 || "true".equals(str(c, "hot"))) hot.add(city);
            List<JsonObject> initial = store.where("mapCityInitials", r -> str(c, "id").equals(str(r, "cityCode")));
            String word = initial.isEmpty() ? null : str(initial.get(0), "word");
            byWord.computeIfAbsent(word == null ? "#" : word, k -> new JsonArray()).add(city);
        }
        JsonArray words = new JsonArray();
        byWord.forEach((w, list) -> {
            JsonObject o = new JsonObject();
            o.addProperty("word", w);
            o.add("list", list);
            words.add(o);
        });
        JsonObject out = new JsonObject();
        out.add("hostCities", hot);
        out.add("openCityWordList", words);
        return out;
    }

    // ---- where a point lies ----

    static Double lng(Request req) {
        Double v = req.dbl("lng");
        if (v == null) v = req.dbl("lon");
        if (v == null) v = req.dbl("longitude");
        return v;
    }

    static Double lat(Request req) {
        Double v = req.dbl("lat");
        return v != null ? v : req.dbl("latitude");
    }

    JsonObject nearestCity(double lat, double lng) {
        List<JsonObject> near = Store.near(openCities(), lat, lng, CITY_RADIUS_M);
        return near.isEmpty() ? null : near.get(0);
    }

    /** LocationData: is the point in an open city. */
    Object location(Request req) {
        Double lat = lat(req), lng = lng(req);
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        JsonObject out = new JsonObject();
        out.addProperty("open", nearestCity(lat, lng) != null);
        return out;
    }

    /** LocationDataV2: the open city and the nearest of its districts for the point; the point is echoed. */
    Object locationV2(Request req) {
        Double lat = lat(req), lng = lng(req);
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        JsonObject out = new JsonObject();
        JsonObject city = nearestCity(lat, lng);
        out.addProperty("open", city != null);
        out.addProperty("located", city != null);
        out.addProperty("latitude", lat);
        out.addProperty("longitude", lng);
        if (city != null) {
            String cityCode = str(city, "id");
            out.addProperty("cityCode", Integer.parseInt(cityCode));
            out.addProperty("cityName", str(city, "name"));
            out.addProperty("provinceCode", Integer.parseInt(cityCode.substring(0, 2) + "0000"));
            out.addProperty("provinceName", str(city, "province"));
            List<JsonObject> districts = Store.near(store.where("mapDistricts", d -> cityCode.equals(str(d, "cityCode"))), lat, lng, CITY_RADIUS_M);
            if (!districts.isEmpty()) {
                out.addProperty("regionCode", Integer.parseInt(str(districts.get(0), "code")));
                out.addProperty("regionName", str(districts.get(0), "name"));
            }
        }
        return out;
    }

    /** Refusals of getLinkByLocation: the device gave no location; the location lies in no open city. */
    static final int NO_LOCATION = 201041, CITY_NOT_OPEN = 201042;

    /**
     * LinkData for the GET_LINK_BY_LOCATION link: the web page its params (sent as trans, {"page": ...}) name, for the
     * open city at the sent location {lat, lon}: the city's code and name and the district nearest the point.
     */
    Object linkByLocation(Request req) {
        JsonElement trans = req.params().get("trans");
        JsonObject named = null;
        try {
            JsonElement t = trans != null && trans.isJsonPrimitive() ? JsonParser.parseString(trans.getAsString()) : trans;
            if (t != null && t.isJsonObject()) named = t.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // named stays null
        }
        String page = str(named, "page");
        if (page == null || page.isEmpty()) throw ApiError.badRequest("trans.page is required");
        JsonElement at = req.params().get("location");
        JsonObject point = at != null && at.isJsonObject() ? at.getAsJsonObject() : null;
        if (point == null || !point.has("lat") || !point.has("lon")) throw ApiError.refused(NO_LOCATION, "未获取到您的位置，请开启定位后重试");
        double lat = num(point, "lat", 0), lng = num(point, "lon", 0);
        JsonObject city = nearestCity(lat, lng);
        if (city == null) throw ApiError.refused(CITY_NOT_OPEN, "您所在的城市暂未开通");
        String cityCode = str(city, "id");
        List<JsonObject> districts = Store.near(store.where("mapDistricts", d -> cityCode.equals(str(d, "cityCode"))), lat, lng, CITY_RADIUS_M);
        String url = page + (page.contains("?") ? "&" : "?") + "cityCode=" + cityCode
                + "&cityName=" + URLEncoder.encode(str(city, "name"), StandardCharsets.UTF_8)
                + (districts.isEmpty() ? "" : "&districtCode=" + str(districts.get(0), "code"));
        JsonObject link = new JsonObject();
        link.addProperty("type", HomeEndpoints.LINK_WEB);
        link.addProperty("url", url);
        return link;
    }

    // ---- industries ----

    /** MultiLevelData tree of industries (seed mapIndustries: code, name, parent). */
    Object industries(Request req) {
        boolean showAll = "true".equals(req.str("showAll")) || "1".equals(req.str("showAll"));
        return industryChildren(null, showAll);
    }

    JsonArray industryChildren(String parent, boolean showAll) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.where("mapIndustries", r -> parent == null ? !r.has("parent") || r.get("parent").isJsonNull() : parent.equals(str(r, "parent")))) {
            if (!showAll && "true".equals(str(row, "hidden"))) continue;
            JsonObject o = level(str(row, "code"), str(row, "name"), null, null);
            JsonArray children = industryChildren(str(row, "code"), showAll);
            if (children.size() > 0) o.add("children", children);
            out.add(o);
        }
        return out;
    }

    // ---- data map ----

    /**
     * QDV3MapData for the V3 map's query (type 0, the area around the point: a circle of 1 km; type 1, a circle of
     * radius metres; type 2, an isochrone: its fence): one zone with the shops and places inside it as POIs, and
     * their count by POI type. A circle answers zone type 0 (circle), a fence 1 or 2.
     */
    Object mapPois(Request req) {
        int type = req.integer("type", 0);
        Double lat = lat(req), lng = lng(req);
        String fence = req.str("fence");
        if ((lat == null || lng == null) && (fence == null || fence.isEmpty())) throw ApiError.badRequest("a point or a fence is required");
        double radiusKm = type == 1 && req.dbl("radius") != null ? req.dbl("radius") / 1000 : 1.0;
        return poisIn(type == 1 ? 0 : type, lat, lng, fence, radiusKm);
    }

    JsonObject poisIn(int type, Double lat, Double lng, String fence, double radiusKm) {
        List<double[]> polygon = fence == null || fence.isEmpty() ? null : parseFence(fence);
        if (lat == null || lng == null) {
            double[] c = centroid(polygon);
            lat = c[1];
            lng = c[0];
        }
        JsonArray pois = new JsonArray();
        Map<Integer, Integer> counts = new TreeMap<>();
        for (JsonObject[] kind : new JsonObject[][] {store.table("shops").toArray(new JsonObject[0]), store.table("places").toArray(new JsonObject[0])}) {
            for (JsonObject row : kind) {
                double la = num(row, "latitude", 0), lo = num(row, "longitude", 0);
                boolean inside = polygon != null ? contains(polygon, lo, la) : Store.distanceMetres(lat, lng, la, lo) <= radiusKm * 1000;
                if (!inside) continue;
                int poiType = poiType(row);
                counts.merge(poiType, 1, Integer::sum);
                JsonObject p = new JsonObject();
                p.addProperty("code", str(row, "id"));
                p.addProperty("lat", la);
                p.addProperty("lon", lo);
                p.addProperty("type", poiType);
                p.addProperty("level", row.has("brandId") ? 1 : 2);
                p.addProperty("title", str(row, "name"));
                p.addProperty("oneText1", str(row, "address"));
                p.addProperty("oneText2", Math.round(Store.distanceMetres(lat, lng, la, lo)) + "m");
                pois.add(p);
            }
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("code", (polygon != null ? "fence-" : "circle-") + String.format("%.5f,%.5f", lng, lat));
        if (polygon == null) {
            JsonObject circle = new JsonObject();
            circle.addProperty("lat", lat);
            circle.addProperty("lon", lng);
            circle.addProperty("radius", radiusKm * 1000);
            zone.add("circle", circle);
        } else {
            zone.addProperty("fence", fence);
        }
        zone.add("poiList", pois);
        JsonObject poiNum = new JsonObject();
        counts.forEach((k, v) -> poiNum.addProperty(String.valueOf(k), v));
        zone.add("poiNum", poiNum);
        JsonArray zones = new JsonArray();
        zones.add(zone);
        JsonArray menus = new JsonArray();
        JsonObject typeMap = new JsonObject();
        for (JsonObject t : store.table("mapPoiTypes")) {
            JsonObject m = new JsonObject();
            m.addProperty("typeName", str(t, "name"));
            m.addProperty("type", (int) num(t, "type", 0));
            m.addProperty("menuImage", str(t, "icon"));
            menus.add(m);
            typeMap.addProperty(String.valueOf((int) num(t, "type", 0)), str(t, "name"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("zoneType", type);
        out.addProperty("circleRadius", radiusKm);
        out.add("zoneList", zones);
        out.add("menuList", menus);
        out.add("poiTypeMap", typeMap);
        return out;
    }

    /**
     * MapPoiInfoCardListData: the shops and places of POI type `type` (mapPoiTypes: 2 社区, 3 品牌门店, 4 商场, 5 商铺)
     * inside the zone, a circle (latitude, longitude, radius in metres) or the fences of fenceList, as cards nearest
     * the zone's centre first; the list's link is the data map's compare service (mapQdV4Services).
     */
    Object poiCards(Request req) {
        int type = req.integer("type", 0);
        JsonObject kind = null;
        for (JsonObject t : store.table("mapPoiTypes")) if ((int) num(t, "type", 0) == type) kind = t;
        if (kind == null) throw ApiError.badRequest("unknown POI type " + type);
        List<List<double[]>> fences = new ArrayList<>();
        com.google.gson.JsonElement list = req.params().get("fenceList");
        if (list != null && list.isJsonArray()) for (com.google.gson.JsonElement f : list.getAsJsonArray()) fences.add(parseFence(f.getAsString()));
        Double lat = lat(req), lng = lng(req);
        if (fences.isEmpty() && (lat == null || lng == null)) throw ApiError.badRequest("a circle or a fence list is required");
        if (lat == null || lng == null) {
            List<double[]> all = new ArrayList<>();
            fences.forEach(all::addAll);
            double[] c = centroid(all);
            lat = c[1];
            lng = c[0];
        }
        double radius = req.dbl("radius") != null ? req.dbl("radius") : 1000;
        List<Object[]> inside = new ArrayList<>();
        for (String table : new String[] {"shops", "places"}) {
            for (JsonObject row : store.table(table)) {
                if (poiType(row) != type) continue;
                double la = num(row, "latitude", 0), lo = num(row, "longitude", 0), d = Store.distanceMetres(lat, lng, la, lo);
                if (fences.isEmpty() ? d <= radius : fences.stream().anyMatch(f -> contains(f, lo, la))) inside.add(new Object[] {row, d});
            }
        }
        inside.sort(java.util.Comparator.comparingDouble(o -> (double) o[1]));
        JsonArray items = new JsonArray();
        for (Object[] o : inside) items.add(poiCard((JsonObject) o[0], type, (double) o[1]));
        List<JsonObject> compare = store.where("mapQdV4Services", r -> "compare".equals(str(r, "area")));
        JsonObject out = new JsonObject();
        out.addProperty("title", "范围内共" + items.size() + "个" + str(kind, "name"));
        if (!compare.isEmpty()) {
            out.addProperty("linkText", str(compare.get(0), "name"));
            out.add("link", compare.get(0).get("link"));
        }
        out.add("itemList", items);
        out.addProperty("current", 1);
        out.addProperty("size", items.size());
        out.addProperty("total", items.size());
        return out;
    }

    /** PoiInfoCardData of a shop or place: its name, address, figures as tags, distance and the page it opens. */
    JsonObject poiCard(JsonObject row, int type, double distance) {
        JsonObject c = new JsonObject();
        String id = str(row, "id");
        c.addProperty("code", id);
        c.addProperty("type", type);
        c.addProperty("title", str(row, "name"));
        c.addProperty("name", str(row, "name"));
        c.addProperty("address", str(row, "address"));
        c.addProperty("oneText", str(row, "address"));
        c.addProperty("latitude", num(row, "latitude", 0));
        c.addProperty("longitude", num(row, "longitude", 0));
        c.addProperty("threeText", "距中心" + Math.round(distance) + "m");
        List<String> tags = new ArrayList<>();
        JsonObject link = new JsonObject();
        if (row.has("brandId")) {
            JsonObject brand = store.byId("brands", str(row, "brandId"));
            if (brand != null) c.addProperty("logo", str(brand, "logo"));
            c.addProperty("brandCode", str(row, "brandId"));
            link.addProperty("type", 5);
            link.addProperty("id", str(row, "brandId"));
            link.addProperty("url", "SKU_INFO_PAGE");
        } else if (!row.has("type")) {
            link.addProperty("type", HomeEndpoints.LINK_WEB);
            link.addProperty("url", "#/shop/detail/" + id);
        } else {
            link.addProperty("type", HomeEndpoints.LINK_WEB);
            link.addProperty("url", "#/poi/detail?type=" + type + "&code=" + id);
        }
        if (row.has("category")) {
            c.addProperty("categoryNameL1", str(row, "category"));
            tags.add(str(row, "category"));
            tags.add("面积" + (long) num(row, "area", 0) + "㎡");
            tags.add("月租" + (long) num(row, "rent", 0) + "元");
        } else {
            if (row.has("builtArea")) tags.add("建筑面积" + str(row, "builtArea"));
            if (row.has("openingDate")) tags.add(str(row, "openingDate") + "开业");
            tags.add("人口" + Math.round(num(row, "population", 0) / 1000) / 10.0 + "万");
            tags.add("商户" + (long) num(row, "shopCount", 0) + "家");
            c.addProperty("shopCount", String.valueOf((long) num(row, "shopCount", 0)));
            if (row.has("builtArea")) c.addProperty("builtArea", str(row, "builtArea"));
            if (row.has("openingDate")) c.addProperty("openingDate", str(row, "openingDate"));
        }
        for (int i = 0; i < Math.min(3, tags.size()); i++) c.addProperty("twoText" + (i + 1), tags.get(i));
        c.add("link", link);
        return c;
    }

    /**
     * QDV4MapData for the V4 map: type 1 is the business area around the point (the nearest businessArea place
     * within 3 km, outlined by its radius, 600 m by default), type 2 the 10-minute walking isochrone, any other type
     * a circle of 1 km. The zone carries the shops and places inside it.
     */
    Object mapZone(Request req) {
        Double lat = lat(req), lng = lng(req);
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        int type = req.integer("type", 0);
        String fence = null;
        if (type == 1) {
            List<JsonObject> areas = Store.near(store.where("places", p -> "businessArea".equals(str(p, "type"))), lat, lng, 3000);
            if (areas.isEmpty()) throw ApiError.refused(2002, "附近暂无商圈");
            JsonObject area = areas.get(0);
            fence = outline(num(area, "latitude", 0), num(area, "longitude", 0), num(area, "radius", 600));
        } else if (type == 2) {
            fence = outline(lat, lng, 10 * WALK_M_PER_MIN);
        }
        JsonObject zoneData = poisIn(type, lat, lng, fence, 1.0);
        JsonObject zone = zoneData.getAsJsonArray("zoneList").get(0).getAsJsonObject();
        zone.remove("poiNum");
        JsonObject out = new JsonObject();
        out.addProperty("zoneType", type);
        out.addProperty("circleRadius", zoneData.get("circleRadius").getAsDouble());
        out.add("zoneList", zoneData.getAsJsonArray("zoneList"));
        return out;
    }

    /**
     * QDV4BottomContentData: the report, data-compare and tool areas from seed mapQdV4Services (area, name, image,
     * goodsId, link), the used-up link and whether the isochrone is open to the user (quota left this month).
     */
    Object queryDataV4(Request req) {
        JsonObject out = new JsonObject();
        out.add("reportArea", qdArea("report", "周边调研报告"));
        out.add("dataCompareArea", qdArea("compare", "多点位对比"));
        out.add("toolArea", qdArea("tool", null));
        out.add("usedUpLink", store.config().get("vipLink"));
        JsonObject user = req.user();
        int limit = isMember(user) ? MEMBER_ISOCHRONES : FREE_ISOCHRONES;
        out.addProperty("isoOpenFlag", usedThisMonth(req.userId()) < limit);
        return out;
    }

    JsonObject qdArea(String area, String title) {
        JsonArray menu = new JsonArray();
        for (JsonObject row : store.where("mapQdV4Services", r -> area.equals(str(r, "area")))) {
            JsonObject m = row.deepCopy();
            m.remove("area");
            menu.add(m);
        }
        JsonObject o = new JsonObject();
        if (title != null) o.addProperty("title", title);
        o.add("menu", menu);
        return o;
    }

    /** A 36-point outline of the circle, as a fence string. */
    static String outline(double lat, double lng, double r) {
        StringBuilder fence = new StringBuilder();
        for (int i = 0; i < 36; i++) {
            double a = Math.toRadians(i * 10);
            double dLat = r * Math.cos(a) / 111_320.0;
            double dLng = r * Math.sin(a) / (111_320.0 * Math.cos(Math.toRadians(lat)));
            if (i > 0) fence.append(';');
            fence.append(String.format("%.6f,%.6f", lng + dLng, lat + dLat));
        }
        return fence.toString();
    }

    /** The POI type of a shop or place: its row in mapPoiTypes by place type; a brand's shop is "shop", a shop without a brand a shop unit. */
    int poiType(JsonObject row) {
        String key = row.has("brandId") ? "shop" : row.has("type") ? str(row, "type") : "shopUnit";
        for (JsonObject t : store.table("mapPoiTypes")) {
            if (key != null && key.equals(str(t, "key"))) return (int) num(t, "type", 0);
        }
        return 0;
    }

    /** "lng,lat;lng,lat;..." as the app writes fences; several fences joined by "|" give one outline here. */
    static List<double[]> parseFence(String fence) {
        List<double[]> pts = new ArrayList<>();
        for (String part : fence.split("[|;]")) {
            String[] xy = part.trim().split(",");
            if (xy.length < 2) continue;
            try {
                pts.add(new double[] {Double.parseDouble(xy[0].trim()), Double.parseDouble(xy[1].trim())});
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("bad fence point: " + part);
            }
        }
        if (pts.size() < 3) throw ApiError.badRequest("a fence needs three points or more");
        return pts;
    }

    static double[] centroid(List<double[]> pts) {
        double x = 0, y = 0;
        for (double[] p : pts) {
            x += p[0];
            y += p[1];
        }
        return new double[] {x / pts.size(), y / pts.size()};
    }

    /** Ray casting: is (x = lng, y = lat) inside the polygon. */
    static boolean contains(List<double[]> poly, double x, double y) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = poly.get(i), b = poly.get(j);
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    // ---- surroundings survey report (V4 map, a quota) ----

    /**
     * Starts a surroundings survey of the point in gps (lat, lng, poiName, radiusKm) for report goods goodsId and
     * answers its id. Non-members get config freeAroundSurveys (default 1) a month, then code 201022 (used up).
     */
    Object generateAroundSurvey(Request req) {
        JsonObject gps = req.params().has("gps") && req.params().get("gps").isJsonObject() ? req.params().getAsJsonObject("gps") : null;
        if (gps == null || !gps.has("lat") || !gps.has("lng")) throw ApiError.badRequest("gps.lat and gps.lng are required");
        String goodsId = req.require("goodsId");
        String month = YearMonth.now(ZONE).toString();
        int used = store.where("aroundSurveys", r -> req.userId().equals(str(r, "userId")) && month.equals(str(r, "month"))).size();
        if (!isMember(req.user()) && used >= Integer.parseInt(store.config("freeAroundSurveys", "1")))
            throw ApiError.refused(201022, "本月免费周边调研报告已用完，开通会员可继续生成");
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("month", month);
        row.addProperty("goodsId", goodsId);
        row.add("gps", gps);
        row.addProperty("polls", 0);
        return Long.parseLong(str(store.insert("aroundSurveys", row), "id"));
    }

    /** QDV4ReportGenerateResultData of the user's survey: generated from the second look on, with its report page. */
    Object aroundSurveyReport(Request req) {
        String id = req.require("aroundSurveyId");
        JsonObject row = store.byId("aroundSurveys", id);
        if (row == null || !req.userId().equals(str(row, "userId"))) throw ApiError.notFound("survey " + id);
        int polls = (int) num(row, "polls", 0) + 1;
        row.addProperty("polls", polls);
        JsonObject out = new JsonObject();
        out.addProperty("isGenerate", polls > 1);
        if (polls > 1) {
            JsonObject link = new JsonObject();
            link.addProperty("type", HomeEndpoints.LINK_WEB);
            link.addProperty("url", "h5/#/around/survey/report?id=" + id);
            out.add("link", link);
        }
        return out;
    }

    // ---- isochrone (a quota) ----

    boolean isMember(JsonObject user) {
        return num(user, "memberEndTime", 0) > System.currentTimeMillis();
    }

    int usedThisMonth(String userId) {
        String month = YearMonth.now(ZONE).toString();
        return store.where("isochroneUses", r -> userId.equals(str(r, "userId")) && month.equals(str(r, "month"))).size();
    }

    /** IsochroneData: allowed while this month's isochrones are not used up; count is what is left. */
    Object checkIsochrone(Request req) {
        JsonObject user = req.user();
        int limit = isMember(user) ? MEMBER_ISOCHRONES : FREE_ISOCHRONES;
        int left = Math.max(0, limit - usedThisMonth(req.userId()));
        JsonObject out = new JsonObject();
        out.addProperty("allow", left > 0);
        out.addProperty("count", left);
        out.addProperty("monthCount", limit);
        out.addProperty("msg", left > 0 ? "本月还可生成 " + left + " 次等时圈" : "本月等时圈次数已用完，开通会员可获得更多次数");
        out.add("svipLink", store.config().get("vipLink"));
        return out;
    }

    /**
     * IsochroneInfoData: the walking fence around the point for 5, 10 or 15 minutes (type 1, 2, 3; tripType as the
     * minutes also accepted), drawn as a 36-point outline. Each one uses one of the month's isochrones.
     */
    Object isochrone(Request req) {
        Double lat = lat(req), lng = lng(req);
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        int type = req.integer("type", req.integer("tripType", 1));
        int minutes = type == 2 || type == 10 ? 10 : type == 3 || type == 15 ? 15 : 5;
        JsonObject user = req.user();
        int limit = isMember(user) ? MEMBER_ISOCHRONES : FREE_ISOCHRONES;
        if (usedThisMonth(req.userId()) >= limit) throw ApiError.refused(2001, "本月等时圈次数已用完");
        JsonObject use = new JsonObject();
        use.addProperty("userId", req.userId());
        use.addProperty("month", YearMonth.now(ZONE).toString());
        use.addProperty("minutes", minutes);
        store.insert("isochroneUses", use);
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("fence", outline(lat, lng, minutes * WALK_M_PER_MIN));
        return out;
    }
}
