// Stand-in for the app's own backend (HttpHandler.appUrl): the V2 and V3 data maps (com/rendazo/sscm/http/API.kt
// bizMap, getMapDetail, deleteMap, getMapPopulationHeat, queryDataV2, queryDataV3), the report progress the maps and the compare page poll
// (getReportGeneratingProgress), the compare report (submitCompareReport), a place's report (report/submit) and the map proxy's geocoder
// (mapProxyGeocoder, which answers in the map service's own format, not in the envelope).
// Answers are computed from the request and the seed rows (cities, places, shops, mapDistricts, mapPoiTypes,
// mapQdV4Services, config qdAddMap / qdOpenShop / qdAskBanner / qdAddressTip / schoolSubscribeButton) and what users keep (qdUserMaps, compareReports).
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.server.StubServer.Auth;

public class QueryDataEndpoints implements StubServer.Endpoints {

    /** Seconds a compare report takes to generate. */
    static final int COMPARE_REPORT_SECONDS = 2;

    private Store store;
    private final MapsEndpoints maps = new MapsEndpoints();

    @Override
    public void register(StubServer s) {
        store = s.store();
        maps.bind(store);
        s.post("app/v311/queryData/bizMap", Auth.REQUIRED, this::bizMap);
        s.post("app/v311/queryData/map/detail", Auth.REQUIRED, this::mapDetail);
        s.post("app/v311/queryData/delete/map/{id}", Auth.REQUIRED, this::deleteMap);
        s.post("app/v311/queryData/map/getMapPopulationHeat", Auth.REQUIRED, this::mapPopulationHeat);
        s.post("app/v597/queryData/data", Auth.REQUIRED, this::queryDataV2);
        s.post("app/v5140/queryDataV2/data", Auth.REQUIRED, this::queryDataV3);
        s.post("app/v6/report/submitCompareReport", Auth.REQUIRED, this::submitCompareReport);
        s.post("app/v6/report/submit", Auth.REQUIRED, this::submitReport);
        s.get("app/v1/report/get/process", Auth.REQUIRED, this::reportProgress);
        s.get("app/v1/map/proxy/geocoder", Auth.OPTIONAL, this::geocoder);
        s.get("app/v5140/school/index", Auth.REQUIRED, this::schoolIndex);
    }

    // ---- the college tab's head (reached from the main screen beside the data map tab) ----

    /**
     * CollegeSubscribeData: the search row, the membership card (member until, or the offer; its button's picture is
     * config schoolSubscribeButton), the user's subscribed subjects (schoolSubscriptions rows, each a course category
     * with its courses as sections) and, as recommendations, the course categories not subscribed yet.
     */
    Object schoolIndex(Request req) {
        JsonObject search = new JsonObject();
        search.addProperty("searchText", "搜索" + store.table("courses").size() + "门课程");
        JsonObject searchLink = new JsonObject();
        searchLink.addProperty("type", 5);
        searchLink.addProperty("url", "COURSE_LIST_PAGE");
        search.add("searchLink", searchLink);
        JsonObject sub = new JsonObject();
        boolean member = maps.isMember(req.user());
        sub.addProperty("title", member ? "会员专享课程" : "开通会员，畅学全部课程");
        sub.addProperty("desc", store.table("courses").size() + "门课程");
        sub.add("subscribeLink", store.config().get("vipLink"));
        sub.add("subscribeButtonImage", store.config().get("schoolSubscribeButton"));
        if (member) sub.addProperty("memberExpirationText", "会员有效期至 " + java.time.Instant.ofEpochMilli((long) num(req.user(), "memberEndTime", 0)).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate());
        java.util.Set<String> subscribed = new java.util.HashSet<>();
        for (JsonObject r : store.ofUser("schoolSubscriptions", req.userId())) subscribed.add(str(r, "categoryId"));
        JsonArray subjects = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (JsonObject c : store.table("courseCategories")) {
            String cid = str(c, "id");
            List<JsonObject> courses = store.where("courses", r -> cid.equals(str(r, "categoryId")));
            JsonObject link = new JsonObject();
            link.addProperty("type", 5);
            link.addProperty("url", "COURSE_PAGE");
            link.addProperty("id", cid);
            if (subscribed.contains(cid)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(cid));
                o.addProperty("name", str(c, "name"));
                o.add("link", link);
                o.addProperty("sectionCountPre", "共");
                o.addProperty("sectionCount", String.valueOf(courses.size()));
                o.addProperty("sectionCountSuffix", "节");
                JsonArray sections = new JsonArray();
                for (JsonObject course : courses) {
                    JsonObject sec = new JsonObject();
                    sec.addProperty("name", str(course, "title"));
                    JsonObject cl = new JsonObject();
                    cl.addProperty("type", 5);
                    cl.addProperty("url", "COURSE_DETAIL_PAGE");
                    cl.addProperty("id", str(course, "id"));
                    sec.add("link", cl);
                    sections.add(sec);
                }
                o.add("sectionRespList", sections);
                subjects.add(o);
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(cid));
                o.addProperty("title", str(c, "name"));
                o.add("link", link);
                o.addProperty("sectionCountPre", "共");
                o.addProperty("sectionCount", String.valueOf(courses.size()));
                o.addProperty("sectionCountSuffix", "节");
                recommend.add(o);
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("title", "推荐专栏");
        rec.add("subjects", recommend);
        JsonObject out = new JsonObject();
        out.add("searchResp", search);
        out.add("subscribeResp", sub);
        out.add("subjectRespList", subjects);
        out.add("recommendRespList", rec);
        return out;
    }

    // ---- V2 map: the maps row and a map's points ----

    /** QDTopMapData: a map per POI type (seed mapPoiTypes), the user's own maps, and the new-map / open-shop entries. */
    Object bizMap(Request req) {
        JsonArray admin = new JsonArray();
        for (JsonObject t : store.table("mapPoiTypes")) {
            JsonObject m = new JsonObject();
            m.addProperty("mapId", str(t, "key"));
            m.addProperty("name", str(t, "name"));
            m.addProperty("icon", str(t, "icon"));
            m.addProperty("selectIcon", str(t, "icon"));
            admin.add(m);
        }
        JsonArray mine = new JsonArray();
        for (JsonObject row : store.ofUser("qdUserMaps", req.userId())) {
            JsonObject m = new JsonObject();
            m.addProperty("mapId", str(row, "id"));
            m.addProperty("name", str(row, "name"));
            m.addProperty("isCreateMap", true);
            mine.add(m);
        }
        JsonObject out = new JsonObject();
        out.add("addMap", store.config().get("qdAddMap"));
        out.add("adminMaps", admin);
        out.add("userMaps", mine);
        out.add("openShop", store.config().get("qdOpenShop"));
        return out;
    }

    /** Removes one of the user's own maps. */
    Object deleteMap(Request req) {
        String id = req.require("id");
        return store.delete("qdUserMaps", r -> id.equals(str(r, "id")) && req.userId().equals(str(r, "userId")));
    }

    /**
     * QDMapDetailData of a map (mapId: a POI type key, or the user's own map and its type) inside the visible region
     * (the four corners): the shops or places of that type as points and the places' people heat; below zoom
     * level 10 nothing, with heatDataFlag 1 (the range is too large).
     */
    Object mapDetail(Request req) {
        String mapId = req.require("mapId");
        JsonObject own = store.byId("qdUserMaps", mapId);
        String key = own != null && req.userId().equals(str(own, "userId")) ? str(own, "poiKey") : mapId;
        JsonObject type = null;
        for (JsonObject t : store.table("mapPoiTypes")) if (key.equals(str(t, "key"))) type = t;
        if (type == null) throw ApiError.notFound("map " + mapId);
        double[] box = box(req.params());
        double level = req.dbl("level") != null ? req.dbl("level") : 12;
        JsonArray points = new JsonArray();
        if (level >= 10) {
            List<JsonObject> rows = "shop".equals(key) ? store.where("shops", r -> r.has("brandId"))
                    : "shopUnit".equals(key) ? store.where("shops", r -> !r.has("brandId"))
                    : store.where("places", r -> key.equals(str(r, "type")));
            for (JsonObject r : rows) {
                double la = num(r, "latitude", 0), lo = num(r, "longitude", 0);
                if (box != null && (la < box[0] || la > box[1] || lo < box[2] || lo > box[3])) continue;
                JsonObject p = new JsonObject();
                p.addProperty("code", str(r, "id"));
                p.addProperty("key", str(r, "name"));
                p.addProperty("lat", la);
                p.addProperty("lng", lo);
                p.addProperty("icon", str(type, "icon"));
                p.addProperty("type", key);
                points.add(p);
            }
        }
        JsonObject out = populationHeat(box, level);
        out.add("pointList", points);
        out.add("legend", legend());
        return out;
    }

    /** QDV3HeatGridData (V3 map's heat switch): the people heat of the visible region (the four corners) at zoom level. */
    Object mapPopulationHeat(Request req) {
        return populationHeat(box(req.params()), req.dbl("level") != null ? req.dbl("level") : 12);
    }

    /**
     * The people heat: a 500 m cell around each place in the region, its colour by the place's population. Below
     * level 10 the region is too large: no cells, and heatDataFlag 1 says so.
     */
    JsonObject populationHeat(double[] box, double level) {
        JsonArray heat = new JsonArray();
        if (level >= 10) {
            for (JsonObject r : store.table("places")) {
                double la = num(r, "latitude", 0), lo = num(r, "longitude", 0);
                if (box != null && (la < box[0] || la > box[1] || lo < box[2] || lo > box[3])) continue;
                double pop = num(r, "population", 0);
                JsonObject cell = new JsonObject();
                cell.addProperty("fence", MapsEndpoints.outline(la, lo, 250));
                cell.addProperty("color", pop >= 150_000 ? "#99FF3B30" : pop >= 60_000 ? "#99FF9500" : "#99FFCC00");
                heat.add(cell);
            }
        }
        JsonObject out = new JsonObject();
        out.add("heatDataList", heat);
        if (level < 10) out.addProperty("heatDataFlag", 1);
        return out;
    }

    /** The corners' bounding box {minLat, maxLat, minLng, maxLng}, or null when no corners were sent. */
    static double[] box(JsonObject p) {
        double[] b = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        boolean any = false;
        for (String c : new String[] {"upLeft", "upRight", "lowLeft", "lowRight"}) {
            if (!p.has(c) || !p.get(c).isJsonObject()) continue;
            JsonObject o = p.getAsJsonObject(c);
            double la = num(o, "lat", 0), lo = num(o, "lng", 0);
            b[0] = Math.min(b[0], la);
            b[1] = Math.max(b[1], la);
            b[2] = Math.min(b[2], lo);
            b[3] = Math.max(b[3], lo);
            any = true;
        }
        return any ? b : null;
    }

    /** QDLegendData: one icon per POI type. */
    JsonObject legend() {
        JsonArray icons = new JsonArray();
        for (JsonObject t : store.table("mapPoiTypes")) {
            JsonObject c = new JsonObject();
            c.addProperty("icon", str(t, "icon"));
            c.addProperty("key", str(t, "key"));
            c.addProperty("name", str(t, "name"));
            icons.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("iconList", icons);
        return out;
    }

    // ---- the maps' bottom content ----

    /** QDBottomContentData (V2 map): the report, compare and tool areas of seed mapQdV4Services, the legend, the quota. */
    Object queryDataV2(Request req) {
        JsonObject out = new JsonObject();
        out.add("reportArea", maps.qdArea("report", "周边调研报告"));
        out.add("dataCompareArea", maps.qdArea("compare", "多点位对比"));
        out.add("toolArea", maps.qdArea("tool", "工具"));
        out.add("legend", legend());
        out.add("usedUpLink", store.config().get("vipLink"));
        out.addProperty("isoOpenFlag", maps.usedThisMonth(req.userId()) < (maps.isMember(req.user()) ? MapsEndpoints.MEMBER_ISOCHRONES : MapsEndpoints.FREE_ISOCHRONES));
        return out;
    }

    /**
     * QDV3BottomContentData (V3 map): the same areas as QDV3 services, the used-up link, and the map's picture buttons
     * (config qdAddressTip, qdAskBanner, qdOpenShop: the address tip, the 问问 banner and the open-shop icon).
     */
    Object queryDataV3(Request req) {
        JsonObject out = new JsonObject();
        out.add("topBanner", store.config().get("qdAddressTip"));
        out.add("askBanner", store.config().get("qdAskBanner"));
        out.add("centerLink", store.config().get("qdOpenShop"));
        JsonObject report = maps.qdArea("report", "周边调研报告");
        // The zone's place lists: a service per POI type the app lists as cards (2 社区, 3 品牌门店, 4 商场, 5 商铺);
        // the app tags each with the zone's count of that type (getAllPoi's poiNum) and opens its list (dataMap/search).
        for (JsonObject t : store.table("mapPoiTypes")) {
            int type = (int) num(t, "type", 0);
            if (type < 2 || type > 5) continue;
            JsonObject service = new JsonObject();
            service.addProperty("name", str(t, "name"));
            service.addProperty("image", str(t, "icon"));
            service.addProperty("type", type);
            report.getAsJsonArray("menu").add(service);
        }
        out.add("reportArea", report);
        out.add("dataCompareArea", maps.qdArea("compare", "多点位对比"));
        out.add("toolArea", maps.qdArea("tool", "工具"));
        out.add("usedUpLink", store.config().get("vipLink"));
        out.addProperty("doubleCheckReport", true);
        return out;
    }

    // ---- compare report and its progress ----

    /**
     * This month (Asia/Shanghai); a non-member who already has config [freeKey] (default 1) rows of [table] of [kind]
     * this month is refused with code 201022 (used up) and [message].
     */
    String monthWithinFreeQuota(Request req, String table, java.util.function.Predicate<JsonObject> kind, String freeKey, String message) {
        String month = java.time.YearMonth.now(java.time.ZoneId.of("Asia/Shanghai")).toString();
        int used = store.where(table, r -> req.userId().equals(str(r, "userId")) && kind.test(r) && month.equals(str(r, "month"))).size();
        if (!maps.isMember(req.user()) && used >= Integer.parseInt(store.config(freeKey, "1"))) throw ApiError.refused(201022, message);
        return month;
    }

    /**
     * GenerateReportResult for compareParamList (each: gps {lat, lng, radiusKm, poiName}, goodsId, industry): kept in
     * compareReports; a point without coordinates or fewer than two points is refused. Non-members get config
     * freeCompareReports (default 1) a month, then code 201022 (used up).
     */
    Object submitCompareReport(Request req) {
        JsonElement list = req.params().get("compareParamList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw ApiError.badRequest("compareParamList is required");
        JsonArray points = list.getAsJsonArray();
        for (JsonElement e : points) {
            JsonObject gps = e.getAsJsonObject().has("gps") && e.getAsJsonObject().get("gps").isJsonObject() ? e.getAsJsonObject().getAsJsonObject("gps") : null;
            if (gps == null || !gps.has("lat") || !gps.has("lng")) throw ApiError.refused(2003, "对比点位缺少坐标");
        }
        if (points.size() < 2) throw ApiError.refused(2004, "至少选择两个对比点");
        String month = monthWithinFreeQuota(req, "compareReports", r -> true, "freeCompareReports", "本月免费对比报告已用完，开通会员可继续生成");
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("month", month);
        row.addProperty("goodsId", str(points.get(0).getAsJsonObject(), "goodsId"));
        row.add("points", points);
        row.addProperty("createTime", System.currentTimeMillis());
        String id = str(store.insert("compareReports", row), "id");
        JsonObject link = new JsonObject();
        link.addProperty("type", 6);
        link.addProperty("url", "h5/#/report/compare?id=" + id);
        JsonObject out = new JsonObject();
        out.addProperty("reportInstanceId", Long.parseLong(id));
        out.addProperty("waitTime", COMPARE_REPORT_SECONDS);
        out.add("link", link);
        return out;
    }

    /**
     * AddQuestionData of a report on goods goodsId for a place: a mall (market: code, the seed place's id, and text),
     * a point (gps: lat, lng, poiName, radiusKm or fenceList) or a city (gps: cityCode); industry's formatCategoryCode
     * kept. Non-members get config freeReports (default 1) a month, then code 201022 (used up), as compare reports.
     * Kept in the user's "reports"; the answer opens its charts page.
     */
    Object submitReport(Request req) {
        String goodsId = req.require("goodsId");
        JsonObject p = req.params();
        JsonObject market = p.has("market") && p.get("market").isJsonObject() ? p.getAsJsonObject("market") : null;
        JsonObject gps = p.has("gps") && p.get("gps").isJsonObject() ? p.getAsJsonObject("gps") : null;
        JsonObject row = new JsonObject();
        if (market != null) {
            JsonObject mall = store.byId("places", str(market, "code"));
            if (mall == null || !"mall".equals(str(mall, "type"))) throw ApiError.refused(2005, "未找到该商场");
            row.addProperty("poiName", str(mall, "name"));
            row.addProperty("lat", num(mall, "latitude", 0));
            row.addProperty("lng", num(mall, "longitude", 0));
            row.addProperty("radiusKm", 1);
            row.addProperty("mallCode", str(mall, "id"));
        } else if (gps != null && gps.has("lat") && gps.has("lng")) {
            row.addProperty("poiName", str(gps, "poiName"));
            row.add("lat", gps.get("lat"));
            row.add("lng", gps.get("lng"));
            if (gps.has("radiusKm")) row.add("radiusKm", gps.get("radiusKm"));
            if (gps.has("fenceList")) row.add("fenceList", gps.get("fenceList"));
        } else if (gps != null && gps.has("cityCode")) {
            JsonObject city = store.byId("cities", str(gps, "cityCode"));
            if (city == null) throw ApiError.refused(2006, "该城市暂未开放");
            row.addProperty("poiName", str(city, "name"));
            row.addProperty("cityCode", str(city, "id"));
        } else {
            throw ApiError.badRequest("market or gps is required");
        }
        if (p.has("industry") && p.get("industry").isJsonObject()) row.add("industryCode", p.getAsJsonObject("industry").get("formatCategoryCode"));
        String month = monthWithinFreeQuota(req, "reports", r -> "submit".equals(str(r, "source")), "freeReports", "本月免费报告已用完，开通会员可继续生成");
        String id = String.valueOf(store.nextId("reports"));
        JsonObject link = new JsonObject();
        link.addProperty("type", 6);
        link.addProperty("url", "#/charts/" + id);
        row.addProperty("id", id);
        row.addProperty("userId", req.userId());
        row.addProperty("goodsId", goodsId);
        row.addProperty("source", "submit");
        row.addProperty("month", month);
        row.addProperty("type", 1);
        row.add("link", link);
        store.insert("reports", row);
        JsonObject out = new JsonObject();
        out.addProperty("reportInstanceId", Long.parseLong(id));
        out.addProperty("waitTime", 1);
        out.addProperty("type", 1);
        out.add("link", link);
        return out;
    }

    /** ProgressData of the user's compare report or submitted report: the share of its generating time that has passed, 100 when done. */
    Object reportProgress(Request req) {
        String id = req.require("reportInstanceId");
        JsonObject row = store.byId("compareReports", id);
        if (row == null || !req.userId().equals(str(row, "userId"))) row = store.byId("reports", id);
        if (row == null || !req.userId().equals(str(row, "userId"))) throw ApiError.notFound("report " + id);
        double passed = (System.currentTimeMillis() - num(row, "createTime", 0)) / (COMPARE_REPORT_SECONDS * 1000.0);
        JsonObject out = new JsonObject();
        out.addProperty("progress", passed >= 1 ? 100f : (float) Math.floor(passed * 100));
        return out;
    }

    // ---- geocoder (the map service's own answer format) ----

    /**
     * Reverse (location "lat,lng", radius, get_poi) or forward (address) geocoding over the seed: the nearest open
     * city and its nearest district, the shops and places within the radius nearest first, the nearest business
     * area and mall as references. Status 0 on success, 347 when nothing lies there, 310 for a bad request.
     */
    Object geocoder(Request req) {
        String location = req.str("location");
        String address = req.str("address");
        if (location != null && !location.isEmpty()) {
            String[] ll = location.split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
            } catch (RuntimeException e) {
                return geoAnswer(310, "请求参数信息有误", null);
            }
            int radius = Math.max(1, Math.min(5000, req.integer("radius", 1000)));
            return reverse(lat, lng, radius, req.integer("get_poi", 0) == 1);
        }
        if (address != null && !address.isEmpty()) return forward(address);
        return geoAnswer(310, "请求参数信息有误", null);
    }

    StubServer.Bare geoAnswer(int status, String message, JsonObject result) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        out.addProperty("request_id", store.randomHex(8));
        if (result != null) out.add("result", result);
        return new StubServer.Bare(out);
    }

    static JsonObject latLng(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    JsonObject district(JsonObject city, double lat, double lng) {
        List<JsonObject> ds = Store.near(store.where("mapDistricts", d -> str(city, "id").equals(str(d, "cityCode"))), lat, lng, MapsEndpoints.CITY_RADIUS_M);
        return ds.isEmpty() ? null : ds.get(0);
    }

    JsonObject adInfo(JsonObject city, JsonObject district, double lat, double lng) {
        JsonObject ad = new JsonObject();
        ad.addProperty("nation", "中国");
        ad.addProperty("nation_code", "156");
        ad.addProperty("province", str(city, "province"));
        ad.addProperty("city", str(city, "name"));
        if (district != null) ad.addProperty("district", str(district, "name"));
        ad.addProperty("adcode", district != null ? str(district, "code") : str(city, "id"));
        ad.addProperty("city_code", "156" + str(city, "id"));
        ad.addProperty("name", "中国," + str(city, "province") + "," + str(city, "name") + (district != null ? "," + str(district, "name") : ""));
        ad.add("location", latLng(lat, lng));
        return ad;
    }

    JsonObject component(JsonObject city, JsonObject district, String street) {
        JsonObject c = new JsonObject();
        c.addProperty("nation", "中国");
        c.addProperty("province", str(city, "province"));
        c.addProperty("city", str(city, "name"));
        if (district != null) c.addProperty("district", str(district, "name"));
        if (street != null) c.addProperty("street", street);
        return c;
    }

    /** Shops and places, each as {row, distance}, within radius metres of the point, nearest first. */
    List<Object[]> around(double lat, double lng, double radius) {
        List<Object[]> out = new ArrayList<>();
        for (String table : new String[] {"shops", "places"}) {
            for (JsonObject r : store.table(table)) {
                double d = Store.distanceMetres(lat, lng, num(r, "latitude", 0), num(r, "longitude", 0));
                if (d <= radius) out.add(new Object[] {r, d});
            }
        }
        out.sort(Comparator.comparingDouble(o -> (double) o[1]));
        return out;
    }

    Object reverse(double lat, double lng, int radius, boolean withPois) {
        JsonObject city = maps.nearestCity(lat, lng);
        if (city == null) return geoAnswer(347, "查询无结果", null);
        JsonObject district = district(city, lat, lng);
        List<Object[]> near = around(lat, lng, radius);
        JsonObject nearest = near.isEmpty() ? null : (JsonObject) near.get(0)[0];
        // The street: the nearest POI's address up to its house number ("南京西路 1288 号" gives 南京西路).
        String street = nearest == null ? null : str(nearest, "address").split("[ 0-9]")[0];
        JsonObject result = new JsonObject();
        String head = str(city, "province").equals(str(city, "name")) ? str(city, "name") : str(city, "province") + str(city, "name");
        result.addProperty("address", head + (district != null ? str(district, "name") : "") + (nearest != null ? str(nearest, "address").replace(" ", "") : ""));
        result.add("location", latLng(lat, lng));
        JsonObject formatted = new JsonObject();
        String rough = (district != null ? str(district, "name") : "") + (street != null ? street : "");
        if (nearest != null) {
            formatted.addProperty("recommend", str(nearest, "name") + "附近");
            formatted.addProperty("standard_address", str(nearest, "address"));
        } else {
            // As the map service, a recommend always: with no place near, the area without province and city.
            formatted.addProperty("recommend", rough);
        }
        formatted.addProperty("rough", rough);
        result.add("formatted_addresses", formatted);
        result.add("address_component", component(city, district, street));
        result.add("ad_info", adInfo(city, district, lat, lng));
        JsonObject ref = new JsonObject();
        JsonObject area = nearestPlace("businessArea", lat, lng, 3000);
        if (area != null) ref.add("business_area", reference(area, lat, lng));
        JsonObject mall = nearestPlace("mall", lat, lng, radius);
        if (mall != null) ref.add("landmark_l2", reference(mall, lat, lng));
        if (street != null) {
            JsonObject s = new JsonObject();
            s.addProperty("title", street);
            ref.add("street", s);
        }
        result.add("address_reference", ref);
        if (withPois) {
            JsonArray pois = new JsonArray();
            for (Object[] o : near) {
                JsonObject r = (JsonObject) o[0];
                JsonObject p = new JsonObject();
                p.addProperty("id", str(r, "id"));
                p.addProperty("title", str(r, "name"));
                p.addProperty("address", str(r, "address"));
                p.addProperty("category", r.has("brandId") || r.has("category") ? str(r, "category") : str(r, "type"));
                p.add("location", latLng(num(r, "latitude", 0), num(r, "longitude", 0)));
                p.addProperty("_distance", Math.round((double) o[1]));
                JsonObject ad = new JsonObject();
                ad.addProperty("adcode", Long.parseLong(district != null ? str(district, "code") : str(city, "id")));
                ad.addProperty("province", str(city, "province"));
                ad.addProperty("city", str(city, "name"));
                if (district != null) ad.addProperty("district", str(district, "name"));
                p.add("ad_info", ad);
                pois.add(p);
            }
            result.addProperty("poi_count", pois.size());
            result.add("pois", pois);
        }
        return geoAnswer(0, "query ok", result);
    }

    JsonObject nearestPlace(String type, double lat, double lng, double radius) {
        List<JsonObject> rows = Store.near(store.where("places", p -> type.equals(str(p, "type"))), lat, lng, radius);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JsonObject reference(JsonObject place, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(place, "id"));
        o.addProperty("title", str(place, "name"));
        o.addProperty("_distance", Math.round(Store.distanceMetres(lat, lng, num(place, "latitude", 0), num(place, "longitude", 0))));
        o.add("location", latLng(num(place, "latitude", 0), num(place, "longitude", 0)));
        return o;
    }

    /** Forward: the place or shop whose name the address holds, else the district, else the city it names. */
    Object forward(String address) {
        JsonObject hit = null;
        for (String table : new String[] {"places", "shops", "mapDistricts", "cities"}) {
            for (JsonObject r : store.table(table)) {
                String name = str(r, "name");
                if (name != null && (address.contains(name) || name.contains(address))) {
                    hit = r;
                    break;
                }
            }
            if (hit != null) break;
        }
        if (hit == null) return geoAnswer(347, "查询无结果", null);
        double lat = num(hit, "latitude", 0), lng = num(hit, "longitude", 0);
        JsonObject city = maps.nearestCity(lat, lng);
        if (city == null) return geoAnswer(347, "查询无结果", null);
        JsonObject district = district(city, lat, lng);
        JsonObject result = new JsonObject();
        result.addProperty("title", str(hit, "name"));
        result.addProperty("address", str(hit, "address") != null ? str(hit, "address") : str(hit, "name"));
        result.add("location", latLng(lat, lng));
        result.add("address_component", component(city, district, null));
        result.add("ad_info", adInfo(city, district, lat, lng));
        return geoAnswer(0, "query ok", result);
    }
}
