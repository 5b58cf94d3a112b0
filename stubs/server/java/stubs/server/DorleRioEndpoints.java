// Stand-in for the app's own backend (HttpHandler.appUrl): the claimed-areas map ("DorleRio", UGC map) behind
// com/rendazo/sscm/dorlerio/http/API.kt: road areas to claim around a point, claiming them, the elements a user draws
// and fills in on a claimed area (gathering points, guest portrait, industries, best shop areas, main shops, flow lines,
// mark points), the progress of the claim, submitting it (which generates the report) and naming it, the report's
// detail and the reports shown on the UGC map home. Areas, form definitions and one earlier claim of another user come
// from the seed (ugcRoadAreas, ugcModels, ugcAoiTemplates, ugcClaims); what the app posts is kept in the Store.
// Every call needs a signed-in user (the API marks them all "sscm-auth:true").
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Auth;

public class DorleRioEndpoints implements StubServer.Endpoints {

    /** DorleRioClaimAreaData.ClaimStatus. */
    static final int AREA_NOT_CLAIM = 0, AREA_CLAIMED = 1, AREA_INVALID = 2;
    /** HomeReportData.status: 1 audited (report ready), 2 not generated yet, 3 occupied. */
    static final int REPORT_AUDITED = 1, REPORT_UNCREATED = 2;
    /** ugcModels.modelType of each part of a claim. */
    static final int GATHERING = 1, CROWD = 2, INDUSTRY = 3, BEST_AREA = 4, MAIN_SHOP = 5, FLOW_LINE = 6, MARK_POINT = 7;
    /** Areas returned around the map's centre, and the radius the home map asks with when it sends none. */
    static final double AREA_RADIUS_METRES = 5000, HOME_RADIUS_METRES = 10000, SHOP_RADIUS_METRES = 1500;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v1/roadArea/view/roadAreaList", Auth.REQUIRED, this::roadAreaList);
        s.post("app/v1/roadArea/view/roadAreaList/audited", Auth.REQUIRED, this::auditedRoadAreaList);
        s.post("app/v1/roadArea/recordUserNeed", Auth.REQUIRED, this::recordUserNeed);
        s.post("app/v1/roadArea/selectAreaList", Auth.REQUIRED, this::selectAreaList);
        s.post("app/v1/roadArea/receive", Auth.REQUIRED, this::receive);
        s.post("app/v1/roadArea/data", Auth.REQUIRED, this::claimedMapData);
        s.post("app/v1/roadArea/getReportDegree", Auth.REQUIRED, this::progress);
        s.post("app/v1/roadArea/industry/data", Auth.REQUIRED, this::industryData);
        s.post("app/v1/roadArea/saveOrUpdate", Auth.REQUIRED, this::saveOrUpdate);
        s.post("app/v1/roadArea/delete", Auth.REQUIRED, this::deleteElement);
        s.post("app/v1/roadArea/submit", Auth.REQUIRED, this::submit);
        s.post("app/v1/roadArea/submitName", Auth.REQUIRED, this::submitName);
        s.post("app/v1/roadArea/view/detail", Auth.REQUIRED, this::reportDetail);
    }

    // ---- home: reports on the map ----

    /** DorleRioHomeAreaData: the reports within radius of the point and how many areas of the city are still free. */
    Object roadAreaList(Request req) {
        Double lat = req.dbl("lat"), lng = req.dbl("lng");
        double radius = req.has("radius") ? Math.max(req.dbl("radius"), 1) : HOME_RADIUS_METRES;
        return homeData(lat, lng, radius, false);
    }

    /** DorleRioHomeBottomData: only the audited reports near the point. */
    Object auditedRoadAreaList(Request req) {
        return homeData(req.dbl("lat"), req.dbl("lng"), HOME_RADIUS_METRES, true);
    }

    private JsonObject homeData(Double lat, Double lng, double radius, boolean auditedOnly) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject claim : store.table("ugcClaims")) {
            if (!claim.has("submitted") || !claim.get("submitted").getAsBoolean()) continue;
            if (auditedOnly && (int) num(claim, "status", 0) != REPORT_AUDITED) continue;
            double[] c = centre(claimFence(claim));
            if (lat != null && lng != null && Store.distanceMetres(lat, lng, c[1], c[0]) > radius) continue;
            near.add(homeReport(claim, c));
        }
        String cityCode = null;
        JsonObject nearestArea = null;
        double best = Double.MAX_VALUE;
        for (JsonObject area : store.table("ugcRoadAreas")) {
            if (lat == null || lng == null) break;
            double d = Store.distanceMetres(lat, lng, num(area, "latitude", 0), num(area, "longitude", 0));
            if (d < best) {
                best = d;
                nearestArea = area;
            }
        }
        if (nearestArea != null) cityCode = str(nearestArea, "cityCode");
        int free = 0;
        for (JsonObject area : store.table("ugcRoadAreas")) {
            if (cityCode != null && !cityCode.equals(str(area, "cityCode"))) continue;
            if (areaStatus(area) == AREA_NOT_CLAIM) free++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", auditedOnly ? "附近的达人报告" : "达人地图");
        // The home's bottom sheet reads its cityCnt as the number of the city's reports ("当前城市共N个…地图").
        out.addProperty("cityCnt", auditedOnly ? String.valueOf(cityReports(cityCode)) : "本市还有" + free + "个区域待认领");
        JsonObject column = new JsonObject();
        column.addProperty("name", "去认领");
        column.addProperty("icon", StubServer.SELF + "_files/ugcm/claim.png");
        column.add("link", link("UGC_MAP_CLAIM_PAGE", null, null));
        out.add("receiveColumn", column);
        JsonArray desc = new JsonArray();
        desc.add("认领区域，绘制客流与开店位置");
        desc.add("提交后生成区域报告，供其他用户解锁查看");
        out.add("topDesc", desc);
        out.add("roadAreaList", Store.array(near));
        return out;
    }

    /** The audited reports whose first area lies in the city (all of them when it is not known). */
    private int cityReports(String cityCode) {
        int n = 0;
        for (JsonObject claim : store.table("ugcClaims")) {
            if (!claim.has("submitted") || !claim.get("submitted").getAsBoolean()) continue;
            if ((int) num(claim, "status", 0) != REPORT_AUDITED) continue;
            List<String> codes = list(claim.get("codes"));
            JsonObject area = codes.isEmpty() ? null : area(codes.get(0));
            if (cityCode == null || area != null && cityCode.equals(str(area, "cityCode"))) n++;
        }
        return n;
    }

    private JsonObject homeReport(JsonObject claim, double[] c) {
        JsonObject r = new JsonObject();
        r.addProperty("code", str(claim, "id"));
        r.addProperty("name", str(claim, "name"));
        r.addProperty("gmtModified", str(claim, "gmtModified"));
        r.addProperty("userName", str(claim, "userName"));
        r.addProperty("fence", claimFence(claim));
        JsonArray pics = new JsonArray();
        for (JsonObject e : elements(claim, BEST_AREA)) {
            for (String url : list(fields(e).get("img"))) pics.add(url);
        }
        r.addProperty("pic", pics.toString());
        r.addProperty("lon", c[0]);
        r.addProperty("lat", c[1]);
        r.addProperty("status", (int) num(claim, "status", REPORT_UNCREATED));
        List<String> industries = new ArrayList<>();
        for (JsonObject e : elements(claim, INDUSTRY)) industries.addAll(checkedNames(fields(e).get("recommendList")));
        r.addProperty("industry", String.join(";", industries));
        JsonObject column = new JsonObject();
        column.addProperty("name", "查看报告");
        column.add("link", link("UGC_MAP_REPORT_PAGE", str(claim, "id"), null));
        r.add("reportColumn", column);
        r.addProperty("viewCnt", String.valueOf((long) num(claim, "viewCnt", 0)));
        return r;
    }

    /** Kept so the area's owner can be told someone wants its report; answers true. */
    Object recordUserNeed(Request req) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("code", req.str("code"));
        store.insert("ugcUserNeeds", row);
        return true;
    }

    // ---- claiming areas ----

    /** The road areas around the point with their claim state (List<DorleRioClaimAreaData>). */
    Object selectAreaList(Request req) {
        Double lat = req.dbl("lat"), lng = req.dbl("lng");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject area : Store.near(store.table("ugcRoadAreas"), lat, lng, AREA_RADIUS_METRES)) {
            JsonObject a = new JsonObject();
            a.addProperty("code", str(area, "code"));
            a.addProperty("status", areaStatus(area));
            a.addProperty("fence", str(area, "fence"));
            double[] c = centre(str(area, "fence"));
            a.addProperty("lon", c[0]);
            a.addProperty("lat", c[1]);
            out.add(a);
        }
        return Store.array(out);
    }

    /** Claims the listed free areas for the user as one claim; answers its id. */
    Object receive(Request req) {
        String userId = req.userId();
        List<String> codes = list(req.params().get("codeList"));
        if (codes.isEmpty()) throw ApiError.badRequest("codeList is required");
        for (String code : codes) {
            JsonObject area = area(code);
            if (area == null) throw ApiError.refused(1, "区域不存在");
            int st = areaStatus(area);
            if (st == AREA_INVALID) throw ApiError.refused(1, str(area, "name") + "不可认领");
            if (st == AREA_CLAIMED) throw ApiError.refused(1, str(area, "name") + "已被认领");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("userId", userId);
        claim.addProperty("userName", userName(req));
        JsonArray c = new JsonArray();
        codes.forEach(c::add);
        claim.add("codes", c);
        claim.addProperty("name", str(area(codes.get(0)), "name"));
        claim.addProperty("status", REPORT_UNCREATED);
        claim.addProperty("submitted", false);
        claim.addProperty("viewCnt", 0);
        claim.addProperty("gmtModified", today());
        claim.add("elements", new JsonArray());
        store.insert("ugcClaims", claim);
        return Long.parseLong(str(claim, "id"));
    }

    /** ClaimedMapData of the user's claim: its fence, the menus and what has been drawn so far. */
    Object claimedMapData(Request req) {
        JsonObject claim = ownClaim(req, "roadAreaId");
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(str(claim, "id")));
        out.addProperty("fence", claimFence(claim));
        JsonArray tabs = new JsonArray();
        tabs.add(keyValue("区域商业分析", "business"));
        tabs.add(keyValue("最佳开店位置", "bestShop"));
        out.add("imgDataMap", tabs);

        JsonObject business = new JsonObject();
        business.add("imgDataMap", menus("business"));
        JsonObject customer = new JsonObject();
        customer.addProperty("modelType", GATHERING);
        JsonArray aois = new JsonArray();
        for (JsonObject e : elements(claim, GATHERING)) aois.add(aoi(e));
        customer.add("aoiList", aois);
        JsonArray templates = new JsonArray();
        for (JsonObject t : store.table("ugcAoiTemplates")) {
            JsonObject a = new JsonObject();
            a.addProperty("aoiType", (int) num(t, "aoiType", 0));
            a.addProperty("name", str(t, "name"));
            a.addProperty("editStatus", 0);
            a.add("fields", t.get("fields").deepCopy());
            templates.add(a);
        }
        customer.add("fieldMap", templates);
        business.add("customerResp", customer);
        JsonObject crowd = new JsonObject();
        crowd.addProperty("mapId", Long.parseLong(str(claim, "id")));
        crowd.addProperty("modelType", CROWD);
        List<JsonObject> crowdElements = elements(claim, CROWD);
        JsonObject feature = new JsonObject();
        if (!crowdElements.isEmpty()) feature.addProperty("id", Long.parseLong(str(crowdElements.get(0), "id")));
        feature.addProperty("name", "客群画像");
        feature.addProperty("editStatus", crowdElements.isEmpty() ? 0 : 1);
        feature.add("fields", filled(model(CROWD), crowdElements.isEmpty() ? new JsonObject() : fields(crowdElements.get(0))));
        crowd.add("feature", feature);
        business.add("crowdResp", crowd);
        out.add("businessResp", business);

        JsonObject bestShop = new JsonObject();
        bestShop.add("imgDataMap", menus("bestShop"));
        bestShop.add("drawAreaResp", common(claim, BEST_AREA));
        bestShop.add("markShopResp", common(claim, MAIN_SHOP));
        bestShop.add("drawPeopleFlowResp", common(claim, FLOW_LINE));
        bestShop.add("drawMarkPointResp", common(claim, MARK_POINT));
        out.add("bestShopResp", bestShop);
        return out;
    }

    /** DorleRioClaimProgressData: which of the four parts are done, and the share done in percent. */
    Object progress(Request req) {
        JsonObject claim = ownClaim(req, "roadAreaId");
        int[] parts = parts(claim);
        JsonObject out = new JsonObject();
        out.addProperty("customerStatus", parts[0]);
        out.addProperty("crowdStatus", parts[1]);
        out.addProperty("industryStatus", parts[2]);
        out.addProperty("bestShopStatus", parts[3]);
        out.addProperty("progress", (parts[0] + parts[1] + parts[2] + parts[3]) * 25);
        return out;
    }

    /**
     * BDIndustryAnalysisData: the industries of the shops inside the area (cnt) and around it (rimCnt), those the user
     * checked before, and the shops of the area.
     */
    Object industryData(Request req) {
        JsonObject claim = ownClaim(req, "roadAreaId");
        String fence = claimFence(claim);
        double[] c = centre(fence);
        List<double[]> polygon = points(fence);
        Map<String, long[]> counts = new LinkedHashMap<>();
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : Store.near(store.table("shops"), c[1], c[0], SHOP_RADIUS_METRES)) {
            String category = str(shop, "category");
            if (category == null || "空铺".equals(category)) continue;
            long[] n = counts.computeIfAbsent(category, k -> new long[2]);
            boolean inside = inside(polygon, num(shop, "longitude", 0), num(shop, "latitude", 0));
            n[inside ? 0 : 1]++;
            if (inside) shops.add(shop);
        }
        List<JsonObject> saved = elements(claim, INDUSTRY);
        JsonObject savedFields = saved.isEmpty() ? new JsonObject() : fields(saved.get(0));
        Set<String> checkedIndus = new LinkedHashSet<>(checkedNames(savedFields.get("indusList")));
        Set<String> checkedRecommend = new LinkedHashSet<>(checkedNames(savedFields.get("recommendList")));
        JsonArray indus = new JsonArray(), recommend = new JsonArray();
        long sort = 0;
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            sort++;
            indus.add(radar(e.getKey(), e.getValue()[0], e.getValue()[1], checkedIndus.contains(e.getKey()), sort));
            // an industry that is around the area but not in it is a candidate to recommend
            if (e.getValue()[0] == 0) recommend.add(radar(e.getKey(), 0, e.getValue()[1], checkedRecommend.contains(e.getKey()), sort));
        }
        JsonArray shopList = new JsonArray();
        for (JsonObject shop : shops) {
            JsonObject s = new JsonObject();
            s.addProperty("id", Long.parseLong(str(shop, "id")));
            s.addProperty("leaderStore", 0);
            s.addProperty("name", str(shop, "name"));
            s.addProperty("price", shop.has("rent") ? String.valueOf((long) num(shop, "rent", 0)) : null);
            s.addProperty("categoryType", str(shop, "category"));
            s.addProperty("centerLat", num(shop, "latitude", 0));
            s.addProperty("centerLng", num(shop, "longitude", 0));
            s.add("fields", new JsonArray());
            shopList.add(s);
        }
        JsonObject out = new JsonObject();
        out.addProperty("modelType", INDUSTRY);
        out.add("fields", model(INDUSTRY).get("fields").deepCopy());
        out.add("indusList", indus);
        out.add("recommendList", recommend);
        out.add("shopList", shopList);
        return out;
    }

    /** Adds an element to the claim, or replaces the fields of the one named by id; answers the element's id. */
    Object saveOrUpdate(Request req) {
        JsonObject claim = ownClaim(req, "roadAreaId");
        if (claim.get("submitted").getAsBoolean()) throw ApiError.refused(1, "报告已提交，不能再修改");
        int modelType = req.integer("modelType", -1);
        if (modelType < GATHERING || modelType > MARK_POINT) throw ApiError.badRequest("modelType is not known");
        JsonElement f = req.params().get("fields");
        if (f != null && f.isJsonPrimitive()) f = JsonParser.parseString(f.getAsString());
        JsonObject fields = f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
        for (JsonElement field : model(modelType).getAsJsonArray("fields")) {
            JsonObject def = field.getAsJsonObject();
            String code = str(def, "fieldCode");
            if ((int) num(def, "isRequired", 0) == 1 && !"fence".equals(str(def, "dictType")) && !"hidden".equals(str(def, "dictType"))
                    && (!fields.has(code) || fields.get(code).isJsonNull() || fields.get(code).getAsString().isEmpty())) {
                throw ApiError.refused(1, "请填写" + str(def, "fieldName"));
            }
        }
        JsonArray elements = claim.getAsJsonArray("elements");
        JsonObject element = null;
        if (req.has("id")) {
            element = element(claim, req.str("id"));
            if (element == null) throw ApiError.notFound("element " + req.str("id"));
        }
        if (element == null) {
            element = new JsonObject();
            long next = 1;
            for (JsonElement e : elements) next = Math.max(next, Long.parseLong(str(e.getAsJsonObject(), "id")) + 1);
            element.addProperty("id", String.valueOf(next));
            element.addProperty("modelType", modelType);
            elements.add(element);
        }
        element.add("fields", fields);
        claim.addProperty("gmtModified", today());
        return Long.parseLong(str(element, "id"));
    }

    Object deleteElement(Request req) {
        JsonObject claim = ownClaim(req, "roadAreaId");
        if (claim.get("submitted").getAsBoolean()) throw ApiError.refused(1, "报告已提交，不能再修改");
        String id = req.require("id");
        JsonArray elements = claim.getAsJsonArray("elements");
        for (int i = 0; i < elements.size(); i++) {
            if (id.equals(str(elements.get(i).getAsJsonObject(), "id"))) {
                elements.remove(i);
                return true;
            }
        }
        throw ApiError.refused(1, "要删除的内容不存在");
    }

    /**
     * Submits the claim: refused until all four parts are filled in; then the report is generated from what was drawn
     * and the answer links to it (DorleRioClaimSubmitResultData).
     */
    Object submit(Request req) {
        JsonObject claim = ownClaim(req, "id");
        int[] parts = parts(claim);
        List<String> missing = new ArrayList<>();
        if (parts[0] == 0) missing.add("客流聚集点");
        if (parts[1] == 0) missing.add("客群画像");
        if (parts[2] == 0) missing.add("业态分析");
        if (parts[3] == 0) missing.add("最佳开店位置");
        if (!missing.isEmpty()) throw ApiError.refused(1, "请先完成：" + String.join("、", missing));
        claim.addProperty("submitted", true);
        claim.addProperty("status", REPORT_AUDITED);
        claim.addProperty("gmtModified", today());
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(str(claim, "id")));
        out.addProperty("msg", "提交成功");
        out.addProperty("notice", "报告已生成，给区域起个名字吧");
        out.addProperty("name", str(claim, "name"));
        out.add("link", link("UGC_MAP_REPORT_PAGE", str(claim, "id"), null));
        return out;
    }

    Object submitName(Request req) {
        JsonObject claim = ownClaim(req, "id");
        String name = req.require("name");
        if (name.length() > 30) throw ApiError.refused(1, "名称不能超过30个字");
        claim.addProperty("name", name);
        return true;
    }

    // ---- the report ----

    /** DorleRioReportDetailData, computed from the claim's elements; only submitted claims have a report. */
    Object reportDetail(Request req) {
        req.userId();
        JsonObject claim = store.byId("ugcClaims", req.require("roadAreaUserId"));
        if (claim == null || !claim.get("submitted").getAsBoolean()) throw ApiError.refused(1, "报告不存在或尚未生成");
        if (!req.userId().equals(str(claim, "userId"))) claim.addProperty("viewCnt", (long) num(claim, "viewCnt", 0) + 1);
        String fence = claimFence(claim);
        double[] c = centre(fence);
        JsonObject out = new JsonObject();

        JsonObject crowd = new JsonObject();
        for (JsonObject e : elements(claim, CROWD)) {
            JsonObject f = fields(e);
            for (String k : new String[] {"age", "consume", "education", "income", "work"}) crowd.addProperty(k, text(f.get(k)));
            if (f.has("menRatio")) {
                int men = (int) Double.parseDouble(text(f.get("menRatio")));
                crowd.addProperty("menRatio", men);
                crowd.addProperty("womenRatio", 100 - men);
            }
        }
        out.add("crowd", crowd);

        JsonObject customer = new JsonObject();
        JsonArray aois = new JsonArray();
        Map<String, Long> byType = new LinkedHashMap<>();
        for (JsonObject e : elements(claim, GATHERING)) {
            JsonObject f = fields(e);
            JsonObject a = new JsonObject();
            int type = f.has("aoiType") ? aoiType(text(f.get("aoiType"))) : 0;
            a.addProperty("name", text(f.get("name")));
            a.addProperty("aoiType", type);
            a.addProperty("cnt", text(f.get("cnt")));
            a.addProperty("price", text(f.get("price")));
            a.addProperty("fence", text(f.get("fence")));
            a.addProperty("img", media(f.get("img")));
            double[] ac = centre(text(f.get("fence")));
            a.addProperty("latitude", ac[1]);
            a.addProperty("longitude", ac[0]);
            aois.add(a);
            String typeName = aoiTypeName(type);
            byType.merge(typeName, f.has("cnt") ? (long) Double.parseDouble(text(f.get("cnt"))) : 1L, Long::sum);
        }
        customer.add("list", aois);
        String main = byType.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
        customer.addProperty("mainCus", main == null ? null : "主要客群来自周边" + main);
        JsonArray high = new JsonArray();
        if (main != null) high.add(main);
        customer.add("mainCusHigh", high);
        customer.addProperty("mainCusFrom", String.join("、", byType.keySet()));
        out.add("customer", customer);

        JsonObject industry = new JsonObject();
        JsonArray mainShops = new JsonArray();
        for (JsonObject e : elements(claim, MAIN_SHOP)) {
            JsonObject f = fields(e);
            JsonObject s = new JsonObject();
            s.addProperty("name", text(f.get("name")));
            s.addProperty("categoryName", industryName(text(f.get("categoryName"))));
            double[] sc = centre(text(f.get("fence")));
            s.addProperty("lon", sc[0]);
            s.addProperty("lat", sc[1]);
            s.addProperty("price", text(f.get("price")));
            s.addProperty("turnover", text(f.get("turnover")));
            s.addProperty("video", media(f.get("video")));
            s.addProperty("img", media(f.get("img")));
            mainShops.add(s);
        }
        industry.add("list", mainShops);
        industry.addProperty("mainShopCnt", String.valueOf(mainShops.size()));
        JsonArray indusList = new JsonArray(), recommend = new JsonArray();
        for (JsonObject e : elements(claim, INDUSTRY)) {
            int sort = 0;
            for (String name : checkedNames(fields(e).get("indusList"))) {
                JsonObject i = new JsonObject();
                i.addProperty("name", name);
                i.addProperty("isCheck", 1);
                i.addProperty("sortKey", ++sort);
                indusList.add(i);
            }
            checkedNames(fields(e).get("recommendList")).forEach(recommend::add);
        }
        industry.add("indusList", indusList);
        industry.add("recommendList", recommend);
        industry.addProperty("topTitle", "区域内已有" + indusList.size() + "种主要业态");
        industry.addProperty("downTitle", recommend.size() == 0 ? "暂无推荐业态" : "推荐引入" + recommend.size() + "种业态");
        out.add("industry", industry);

        JsonObject location = new JsonObject();
        JsonArray positions = new JsonArray();
        addPositions(positions, claim, BEST_AREA, 1);
        addPositions(positions, claim, FLOW_LINE, 2);
        addPositions(positions, claim, MARK_POINT, 3);
        location.add("list", positions);
        location.addProperty("topDesc", "达人推荐了" + elements(claim, BEST_AREA).size() + "处开店位置");
        location.add("topDescHigh", new JsonArray());
        location.addProperty("downDesc", "标注了" + elements(claim, FLOW_LINE).size() + "条人流动线");
        location.add("downDescHigh", new JsonArray());
        JsonArray legend = new JsonArray();
        legend.add(legend("area", "开店区域"));
        legend.add(legend("line", "人流动线"));
        legend.add(legend("point", "标记点"));
        location.add("cutlineList", legend);
        out.add("location", location);

        out.addProperty("fence", fence);
        out.addProperty("longitude", c[0]);
        out.addProperty("latitude", c[1]);
        JsonArray shopList = new JsonArray();
        for (JsonObject shop : Store.near(store.table("shops"), c[1], c[0], SHOP_RADIUS_METRES)) {
            JsonObject s = new JsonObject();
            s.addProperty("code", str(shop, "id"));
            s.addProperty("shopName", str(shop, "name"));
            s.addProperty("title", str(shop, "name"));
            s.addProperty("longitude", num(shop, "longitude", 0));
            s.addProperty("latitude", num(shop, "latitude", 0));
            s.addProperty("address", str(shop, "address"));
            s.addProperty("monthRent", shop.has("rent") ? (long) num(shop, "rent", 0) + "元/月" : null);
            List<String> images = list(shop.get("images"));
            s.addProperty("frontDoorUrl", images.isEmpty() ? null : images.get(0));
            s.addProperty("hasVideo", false);
            s.addProperty("leftSubtitle", str(shop, "category"));
            s.addProperty("rightSubtitle", (long) num(shop, "distance", 0) + "m");
            JsonArray tags = new JsonArray();
            if (str(shop, "category") != null) tags.add(str(shop, "category"));
            s.add("tagList", tags);
            s.addProperty("unlocked", false);
            s.add("link", link("SHOP_DETAIL", str(shop, "id"), null));
            shopList.add(s);
        }
        out.add("shopList", shopList);
        return out;
    }

    private void addPositions(JsonArray out, JsonObject claim, int modelType, int type) {
        for (JsonObject e : elements(claim, modelType)) {
            JsonObject f = fields(e);
            JsonObject p = new JsonObject();
            p.addProperty("name", f.has("name") ? text(f.get("name")) : text(f.get("pointType")));
            p.addProperty("desc", text(f.get("desc")));
            p.addProperty("description", text(f.get("desc")));
            p.addProperty("fence", text(f.get("fence")));
            if (f.has("flowAmount")) p.addProperty("flowAmount", (int) Double.parseDouble(text(f.get("flowAmount"))));
            p.addProperty("img", media(f.get("img")));
            double[] c = centre(text(f.get("fence")));
            p.addProperty("lat", c[1]);
            p.addProperty("lon", c[0]);
            p.addProperty("type", type);
            out.add(p);
        }
        // mark points are saved as one element holding the list of points
        if (modelType == MARK_POINT) {
            for (JsonObject e : elements(claim, modelType)) {
                for (JsonElement pt : arr(fields(e).get("pointList"))) {
                    JsonObject kv = pt.getAsJsonObject();
                    double[] c = centre(str(kv, "value"));
                    JsonObject p = new JsonObject();
                    p.addProperty("name", str(kv, "key"));
                    p.addProperty("fence", str(kv, "value"));
                    p.addProperty("lat", c[1]);
                    p.addProperty("lon", c[0]);
                    p.addProperty("type", 3);
                    out.add(p);
                }
            }
        }
    }

    // ---- helpers ----

    private JsonObject area(String code) {
        for (JsonObject a : store.table("ugcRoadAreas")) if (code.equals(str(a, "code"))) return a;
        return null;
    }

    /** INVALID for areas the seed marks so, CLAIMED when some claim holds it, else NOT_CLAIM. */
    private int areaStatus(JsonObject area) {
        if (area.has("invalid") && area.get("invalid").getAsBoolean()) return AREA_INVALID;
        String code = str(area, "code");
        for (JsonObject claim : store.table("ugcClaims")) {
            if (list(claim.get("codes")).contains(code)) return AREA_CLAIMED;
        }
        return AREA_NOT_CLAIM;
    }

    /** The claim named by the field, which must be the signed-in user's. */
    private JsonObject ownClaim(Request req, String field) {
        String userId = req.userId();
        JsonObject claim = store.byId("ugcClaims", req.require(field));
        if (claim == null) throw ApiError.refused(1, "认领区域不存在");
        if (!userId.equals(str(claim, "userId"))) throw ApiError.refused(1, "不是你认领的区域");
        return claim;
    }

    /** The fences of the claim's areas, "|"-separated (the app's fence-area format). */
    private String claimFence(JsonObject claim) {
        List<String> fences = new ArrayList<>();
        for (String code : list(claim.get("codes"))) {
            JsonObject a = area(code);
            if (a != null) fences.add(str(a, "fence"));
        }
        return String.join("|", fences);
    }

    /** 1/0 for gathering points, guest portrait, industries, best shop position (any of its four kinds). */
    private int[] parts(JsonObject claim) {
        boolean best = !elements(claim, BEST_AREA).isEmpty() || !elements(claim, MAIN_SHOP).isEmpty()
                || !elements(claim, FLOW_LINE).isEmpty() || !elements(claim, MARK_POINT).isEmpty();
        return new int[] {
            elements(claim, GATHERING).isEmpty() ? 0 : 1,
            elements(claim, CROWD).isEmpty() ? 0 : 1,
            elements(claim, INDUSTRY).isEmpty() ? 0 : 1,
            best ? 1 : 0
        };
    }

    private List<JsonObject> elements(JsonObject claim, int modelType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(claim.get("elements"))) {
            if ((int) num(e.getAsJsonObject(), "modelType", 0) == modelType) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject element(JsonObject claim, String id) {
        for (JsonElement e : arr(claim.get("elements"))) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject fields(JsonObject element) {
        JsonElement f = element.get("fields");
        return f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
    }

    private JsonObject model(int modelType) {
        for (JsonObject m : store.table("ugcModels")) if ((int) num(m, "modelType", 0) == modelType) return m;
        throw new IllegalStateException("seed lacks ugcModels " + modelType);
    }

    /** The menu entries (ClaimedMapMenuData) of one tab: key is the image, value the part's key. */
    private JsonArray menus(String group) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.table("ugcModels")) {
            if (!group.equals(str(m, "group"))) continue;
            JsonObject menu = new JsonObject();
            menu.addProperty("key", str(m, "image"));
            menu.addProperty("value", str(m, "key"));
            menu.addProperty("title", str(m, "title"));
            menu.addProperty("desc", str(m, "desc"));
            out.add(menu);
        }
        return out;
    }

    /** ShopAreaCommonData: the part's field definitions and its elements as ShopAreaItemData. */
    private JsonObject common(JsonObject claim, int modelType) {
        JsonObject model = model(modelType);
        JsonObject out = new JsonObject();
        out.addProperty("modelType", modelType);
        JsonArray list = new JsonArray();
        for (JsonObject e : elements(claim, modelType)) {
            JsonObject f = fields(e);
            JsonObject item = new JsonObject();
            item.addProperty("id", Long.parseLong(str(e, "id")));
            item.addProperty("name", text(f.get("name")));
            List<String> img = list(f.get("img"));
            item.addProperty("img", img.isEmpty() ? null : img.get(0));
            item.addProperty("desc", text(f.get("desc")));
            double[] c = centre(text(f.get("fence")));
            item.addProperty("lat", c[1]);
            item.addProperty("lng", c[0]);
            item.addProperty("fence", text(f.get("fence")));
            item.add("fields", filled(model, f));
            list.add(item);
        }
        out.add("list", list);
        out.add("fields", model.get("fields").deepCopy());
        return out;
    }

    /** A gathering point element as ClaimedMapGatheringPointAoiData. */
    private JsonObject aoi(JsonObject e) {
        JsonObject f = fields(e);
        int type = f.has("aoiType") ? aoiType(text(f.get("aoiType"))) : 1;
        JsonObject a = new JsonObject();
        a.addProperty("id", Long.parseLong(str(e, "id")));
        a.addProperty("name", text(f.get("name")));
        a.addProperty("aoiType", type);
        List<String> img = list(f.get("img"));
        a.addProperty("aoiImage", img.isEmpty() ? null : img.get(0));
        a.addProperty("editStatus", 1);
        a.addProperty("desc", text(f.get("desc")));
        JsonObject template = null;
        for (JsonObject t : store.table("ugcAoiTemplates")) if ((int) num(t, "aoiType", 0) == type) template = t;
        a.add("fields", template == null ? new JsonArray() : filled(template, f));
        a.addProperty("fence", text(f.get("fence")));
        double[] c = centre(text(f.get("fence")));
        a.addProperty("centerLat", c[1]);
        a.addProperty("centerLng", c[0]);
        return a;
    }

    /** The definition's fields with fieldValue set from the saved values. */
    private static JsonArray filled(JsonObject definition, JsonObject values) {
        JsonArray out = definition.getAsJsonArray("fields").deepCopy();
        for (JsonElement field : out) {
            JsonObject f = field.getAsJsonObject();
            String code = str(f, "fieldCode");
            if (code != null && values.has(code)) f.addProperty("fieldValue", text(values.get(code)));
        }
        return out;
    }

    /** aoiType arrives as its number or as the type's name (the single-choice value). */
    private int aoiType(String v) {
        for (JsonObject t : store.table("ugcAoiTemplates")) if (v.equals(str(t, "name"))) return (int) num(t, "aoiType", 0);
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String aoiTypeName(int type) {
        for (JsonObject t : store.table("ugcAoiTemplates")) if ((int) num(t, "aoiType", 0) == type) return str(t, "name");
        return "其他";
    }

    /** The industry field holds {"name":...} (IndustryInputVBuilder) or plain text. */
    private static String industryName(String v) {
        if (v == null || !v.trim().startsWith("{")) return v;
        JsonObject o = JsonParser.parseString(v).getAsJsonObject();
        return str(o, "name");
    }

    private static JsonObject radar(String name, long cnt, long rimCnt, boolean checked, long sort) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("cnt", cnt);
        r.addProperty("rimCnt", rimCnt);
        r.addProperty("isCheck", checked ? 1 : 0);
        r.addProperty("sortKey", sort);
        return r;
    }

    /** Names of the checked entries of an indusList/recommendList (an array, or the same as JSON text). */
    private static List<String> checkedNames(JsonElement list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(list)) {
            if (e.isJsonObject() && (int) num(e.getAsJsonObject(), "isCheck", 0) == 1) out.add(str(e.getAsJsonObject(), "name"));
        }
        return out;
    }

    /** An array, or the same array sent as JSON text; empty otherwise. */
    private static JsonArray arr(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) return JsonParser.parseString(s).getAsJsonArray();
        }
        return new JsonArray();
    }

    /** Strings of an array, of an array as JSON text, or of ";"-separated text. */
    private static List<String> list(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive() && !e.getAsString().trim().startsWith("[")) {
            for (String s : e.getAsString().split(";")) if (!s.trim().isEmpty()) out.add(s.trim());
            return out;
        }
        for (JsonElement x : arr(e)) out.add(x.isJsonPrimitive() ? x.getAsString() : str(x.getAsJsonObject(), "url"));
        return out;
    }

    /** The report's img/video: the URLs as JSON array text (as the claim page's media fields store them); null for none. */
    private static String media(JsonElement e) {
        List<String> urls = list(e);
        if (urls.isEmpty()) return null;
        JsonArray a = new JsonArray();
        urls.forEach(a::add);
        return a.toString();
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** "lng,lat;lng,lat|..." as points {lng, lat}. */
    private static List<double[]> points(String fence) {
        List<double[]> out = new ArrayList<>();
        if (fence == null) return out;
        for (String part : fence.split("[;|]")) {
            String[] xy = part.split(",");
            if (xy.length < 2) continue;
            try {
                out.add(new double[] {Double.parseDouble(xy[0].trim()), Double.parseDouble(xy[1].trim())});
            } catch (NumberFormatException ignored) {
                // a malformed pair takes no part
            }
        }
        return out;
    }

    /** The mean of the fence's points {lng, lat}; {0, 0} for none. */
    private static double[] centre(String fence) {
        List<double[]> pts = points(fence);
        double x = 0, y = 0;
        for (double[] p : pts) {
            x += p[0];
            y += p[1];
        }
        return pts.isEmpty() ? new double[] {0, 0} : new double[] {x / pts.size(), y / pts.size()};
    }

    /** Whether the point lies in the polygon (ray casting). */
    private static boolean inside(List<double[]> poly, double x, double y) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = poly.get(i), b = poly.get(j);
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    private static JsonObject link(String url, String id, String params) {
        JsonObject l = new JsonObject();
        l.addProperty("type", 5);
        l.addProperty("url", url);
        l.addProperty("id", id);
        l.addProperty("params", params);
        return l;
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("value", value);
        return kv;
    }

    private static JsonObject legend(String key, String title) {
        JsonObject l = new JsonObject();
        l.addProperty("attrKey", key);
        l.addProperty("attrTitle", title);
        l.add("attrValue", JsonNull.INSTANCE);
        return l;
    }

    private static String userName(Request req) {
        String name = str(req.user(), "username");
        return name == null ? "达人" + req.userId() : name;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
