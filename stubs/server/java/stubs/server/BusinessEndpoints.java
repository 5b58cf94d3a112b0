// Stand-in for the app's own backend (HttpHandler.appUrl): the dig-business page (com/rendazo/sscm/http/API.kt
// getDigBusinessPageData: its industries are the top level of seed mapIndustries, its radii seed digBusinessRadii,
// the count of users who found business opportunities and the example report from the seed reports of the config's
// digBusinessGoodsId) and addQuestion (a report of a goods from the asked place and industry: a user's first report of
// a goods is free and answers type 1, the report; later ones stay unpaid and answer type 2, the pay page; a report
// product of the shop location analysis, named by showTemplateCnfId, stays unpaid from the first; the brand analysis
// names its goods by showTemplateCnfId too, with REGION and BRAND input instead of GPS_R).
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashSet;
import java.util.Set;
import stubs.server.StubServer.Auth;

public class BusinessEndpoints implements StubServer.Endpoints {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v1/business/condition", Auth.REQUIRED, this::digBusinessPage);
        s.post("app/v450/question/add", Auth.REQUIRED, this::addQuestion);
    }

    static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject link(int type, String url) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("url", url);
        return l;
    }

    /** DigBusinessPageData. */
    Object digBusinessPage(Request req) {
        String goodsId = store.config("digBusinessGoodsId", "");
        JsonObject out = new JsonObject();
        out.addProperty("buttonText", store.config("digBusinessButton", ""));
        JsonArray categories = new JsonArray();
        for (JsonObject i : store.where("mapIndustries", i -> !i.has("parent"))) categories.add(nameValue(str(i, "name"), str(i, "code")));
        out.add("categoryCondition", categories);
        JsonArray radii = new JsonArray();
        for (JsonObject r : store.table("digBusinessRadii")) {
            radii.add(nameValue(str(r, "name"), str(r, "value")));
            if (r.has("default") && r.get("default").getAsBoolean()) out.addProperty("defaultRadius", str(r, "value"));
        }
        out.add("radiusCondition", radii);
        Set<String> users = new HashSet<>();
        for (JsonObject r : store.where("reports", r -> goodsId.equals(str(r, "goodsId")) && !"unpaid".equals(str(r, "source")))) users.add(str(r, "userId"));
        out.addProperty("totalCount", users.size());
        JsonObject example = store.byId("reports", store.config("digBusinessExampleReportId", null));
        if (example != null) out.add("exampleReport", example.get("link"));
        return out;
    }

    /** AddQuestionData: the report made from the body's input (GPS_R: lat, lng, poiName, radiusKm; INDUSTRY: formatCategoryCode; REGION, BRAND: code, text). */
    Object addQuestion(Request req) {
        // The shop location analysis names its report product (seed reportProducts) as showTemplateCnfId: never free.
        boolean product = !req.has("goodsId");
        String goodsId = product ? req.require("showTemplateCnfId") : req.require("goodsId");
        JsonObject g = store.byId(product ? "reportProducts" : "skuGoods", goodsId);
        if (g == null && product && (g = store.byId("skuGoods", goodsId)) != null) product = false;
        if (g == null) throw ApiError.notFound("goods " + goodsId);
        JsonObject r = new JsonObject();
        for (JsonElement e : JsonParser.parseString(req.require("input")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject v = item.getAsJsonObject("value");
            if ("GPS_R".equals(str(item, "code"))) {
                for (String k : new String[] {"lat", "lng", "poiName", "radiusKm"}) if (v.has(k)) r.add(k, v.get(k));
            } else if ("INDUSTRY".equals(str(item, "code")) && v.has("formatCategoryCode")) {
                r.add("industryCode", v.get("formatCategoryCode"));
            } else if ("REGION".equals(str(item, "code")) || "BRAND".equals(str(item, "code"))) {
                String k = str(item, "code").toLowerCase();
                if (v.has("code")) r.add(k + "Code", v.get("code"));
                if (v.has("text")) r.add(k + "Name", v.get("text"));
            }
        }
        if ((!r.has("lat") || !r.has("lng")) && (!r.has("regionCode") || !r.has("brandCode"))) {
            throw ApiError.badRequest("GPS_R lat and lng, or REGION and BRAND, are required");
        }
        String userId = req.userId();
        boolean free = !product && !(g.has("free") && !g.get("free").getAsBoolean()) && store.where("reports",
                x -> userId.equals(str(x, "userId")) && goodsId.equals(str(x, "goodsId")) && "free".equals(str(x, "source"))).isEmpty();
        long id = store.nextId("reports");
        int type = free ? 1 : 2;
        String url = (free ? "#/charts/" : "#/pay/") + id;
        r.addProperty("id", String.valueOf(id));
        r.addProperty("userId", userId);
        r.addProperty("goodsId", goodsId);
        r.addProperty("source", free ? "free" : "unpaid");
        r.addProperty("showQuestion", req.str("showQuestion"));
        r.addProperty("type", type);
        r.addProperty("createTime", System.currentTimeMillis());
        r.add("link", link(6, url));
        store.insert("reports", r);
        JsonObject out = new JsonObject();
        out.addProperty("reportInstanceId", id);
        out.addProperty("waitTime", 1);
        out.addProperty("type", type);
        out.add("link", link(6, url));
        return out;
    }
}
