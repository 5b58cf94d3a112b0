// Stand-in for the app's own backend (HttpHandler.appUrl): the endpoints of the shop module
// (com/rendazo/sscm/shop/http/API.kt) that the shop collection, upload, square and share screens call.
// Collected shops, their answers, real names and intentions are kept per user for the life of the server;
// the survey template, struct POIs, types, communities and the square's menus come from seed.json
// (keys "shop*"); square shops are the seed's "shops" rows.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.server.StubServer.Auth;

public class ShopEndpoints implements StubServer.Endpoints {

    static final int BAD_NAME = 2001;
    static final int NOT_FILLED = 2002;
    static final int NOT_REAL_NAME = 2003;
    /** The page whose only item (the shop's name) makes a new shop: CollectViewModel2 enables only it for keyId 0. */
    static final String ADDRESS_PAGE = "商铺地址";
    /** The survey field code of the address page's 详细地址 (the seed's collection template). */
    static final String ADDRESS_FIELD = "collect_shop_item_content_972_974_1230";

    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        store = s.store();
        server = s;
        // collection (survey)
        s.get("app/v1/shop/collect/checkIntroduce", Auth.REQUIRED, this::checkIntroduce);
        s.get("app/v1/shop/collect/getAgentTemplate", Auth.REQUIRED, r -> Store.array(store.table("shopAgentTemplates")));
        s.post("app/v1/shop/collect/saveStartIntro/{templateId}", Auth.REQUIRED, this::saveStartIntro);
        s.get("app/v1/shop/collect/checkIfAgent", Auth.REQUIRED, this::checkIfAgent);
        s.get("app/v1/shop/collect/getStructCategory", Auth.REQUIRED, r -> Store.array(store.table("shopStructCategories")));
        s.post("app/v1/shop/collect/getStructList", Auth.REQUIRED, this::structList);
        s.get("app/v1/shop/collect/getStructInfoV2/{shopId}", Auth.REQUIRED, this::structInfo);
        s.post("app/v1/shop/collect/addressDetailList", Auth.REQUIRED, this::addressDetailList);
        s.get("app/v1/shop/collect/getLastType", Auth.REQUIRED, this::lastType);
        s.post("app/v2/collect/saveStoreV2", Auth.REQUIRED, this::saveStore);
        s.post("app/v1/shop/collect/saveShopHead", Auth.REQUIRED, this::saveShopHead);
        s.post("app/v1/shop/collect/myList", Auth.REQUIRED, this::myList);
        s.post("app/v2/collect/fillIndexPage", Auth.REQUIRED, this::fillIndexPage);
        s.post("app/v1/shop/collect/detail", Auth.REQUIRED, this::detail);
        s.post("app/v2/collect/batchSaveShopAttrV2", Auth.REQUIRED, this::saveShopAttr);
        s.post("app/v1/shop/collect/saveRentInfo", Auth.REQUIRED, this::saveRentInfo);
        s.get("app/v1/shop/collect/getBusinessTypeList", Auth.REQUIRED, r -> Store.array(store.table("shopTypes")));
        s.get("app/v2/collect/checkRealName", Auth.REQUIRED, this::checkRealName);
        s.post("app/v2/collect/fillRealName", Auth.REQUIRED, this::fillRealName);
        s.post("app/v2/collect/submitAudit", Auth.REQUIRED, this::submitAudit);
        // square
        s.post("app/v5/shop/index/data", Auth.REQUIRED, this::squareV3);
        s.post("app/v2/shop/index/data", Auth.REQUIRED, this::squareV2);
        s.post("app/v1/shop/index/data", Auth.REQUIRED, r -> topServices());
        s.get("app/v2/shop/index/shopRecommend", Auth.REQUIRED, this::squareV2);
        s.post("app/v4/shop/index/getAllShops", Auth.REQUIRED, this::allShops);
        s.post("app/v4/shop/index/getAllShopsV2", Auth.REQUIRED, this::allShopsV2);
        s.post("app/v1/shop/index/shopStaff", Auth.REQUIRED, r -> Store.array(store.table("shopAdvisers")));
        s.post("app/v1/shop/index/shopList", Auth.REQUIRED, this::shopList);
        s.post("app/v1/shopSquare/platformShopList", Auth.REQUIRED, this::shopList);
        s.post("app/v4/shop/index/map", Auth.REQUIRED, this::shopMap);
        s.post("app/v1/shop/index/around", Auth.REQUIRED, this::around);
        s.get("app/v1/data/public/community/{value}", Auth.REQUIRED, this::community);
        s.get("app/v1/data/public/formatCategory", Auth.REQUIRED, r -> Store.array(store.table("shopBusinessTypes")));
        s.post("app/v1/collection/intentionRent/list", Auth.REQUIRED, this::rentSquare);
        s.get("app/v1/shopSquare/menuList", Auth.REQUIRED, r -> Store.array(store.table("shopSquareMenus")));
        s.get("app/v1/shopSquare/getOpenedCityList", Auth.REQUIRED, this::openedCities);
        s.get("app/v1/shop/collect/getShopSubletDetail", Auth.REQUIRED, r -> settings().get("subletDetail"));
        s.post("app/v1/shop/intentionSquare/list", Auth.REQUIRED, this::intentionList);
        s.post("app/v5/shop/index/checkUserIntentionCommit", Auth.REQUIRED, this::intentionCommit);
        // share
        s.get("app/v1/shopSquare/platformShopSharingInfo/{platformShopCode}", Auth.REQUIRED, this::shareInfo);
    }

    /** The module's settings: the one row of seed key "shopSettings". */
    private JsonObject settings() {
        List<JsonObject> rows = store.table("shopSettings");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    // ---- collection ----

    Object checkIntroduce(Request req) {
        return !store.ofUser("shopIntros", req.userId()).isEmpty();
    }

    /** Records the template the user starts from (the intro dialog: industry x type, "shopIntroTemplates"); it must exist. */
    Object saveStartIntro(Request req) {
        String id = req.require("templateId");
        if (store.byId("shopIntroTemplates", id) == null) throw ApiError.notFound("template " + id);
        store.delete("shopIntros", r -> req.userId().equals(str(r, "userId")));
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("templateId", id);
        store.insert("shopIntros", row);
        return true;
    }

    /** 1 for a user the seed marks as an agent ("shopAgent": true), else 0. */
    Object checkIfAgent(Request req) {
        JsonObject u = req.user();
        return u.has("shopAgent") && u.get("shopAgent").getAsBoolean() ? 1L : 0L;
    }

    /** Struct POIs near the point sent, nearest first, optionally of one category and matching a keyword. */
    Object structList(Request req) {
        List<JsonObject> rows = store.table("shopStructs");
        String type = req.str("type");
        if (type != null && !type.isEmpty()) rows = Store.equal(rows, "type", type);
        rows = Store.matching(rows, req.str("keyword"), "name", "location");
        Double lat = req.dbl("latitude");
        Double lng = req.dbl("longitude");
        if (lat != null && lng != null) rows = Store.near(rows, lat, lng, num(settings(), "structRadius", 3000));
        JsonArray out = new JsonArray();
        int size = req.size(20), from = (Math.max(1, req.integer("current", 1)) - 1) * size;
        for (JsonObject r : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(r, "id"));
            o.addProperty("name", str(r, "name"));
            o.addProperty("location", str(r, "location"));
            o.addProperty("tag", str(r, "tag"));
            if (r.has("distance")) o.addProperty("distance", String.valueOf(Math.round(num(r, "distance", 0))));
            out.add(o);
        }
        return out;
    }

    /** The struct address of one of the user's collected shops. */
    Object structInfo(Request req) {
        return addressOf(ownShop(req, req.require("shopId")));
    }

    /** The unit addresses (rooms, stalls) of a struct (gdUId = the struct's id) containing the search text, for the unit picker. */
    Object addressDetailList(Request req) {
        JsonObject struct = store.byId("shopStructs", req.require("gdUId"));
        if (struct == null) throw ApiError.notFound("struct " + req.str("gdUId"));
        JsonArray out = new JsonArray();
        String search = req.str("search", "");
        if (struct.has("units")) {
            for (JsonElement u : struct.getAsJsonArray("units")) {
                if (u.getAsString().contains(search)) out.add(u.getAsString());
            }
        }
        return out;
    }

    /** The shop type code of the user's latest collected shop ("" when none). */
    Object lastType(Request req) {
        List<JsonObject> mine = store.ofUser("shopCollected", req.userId());
        if (mine.isEmpty()) return "";
        return attrValue(mine.get(mine.size() - 1), "shopType", "");
    }

    /** Creates (storeId 0) or updates the user's shop from the struct address the app sends; answers its ids and the survey link. */
    Object saveStore(Request req) {
        JsonObject p = req.params();
        String name = req.str("name", "").trim();
        if (name.isEmpty()) throw ApiError.refused(BAD_NAME, "请填写商铺名称");
        if (name.length() > 50) throw ApiError.refused(BAD_NAME, "商铺名称过长");
        long storeId = req.lng("storeId", 0);
        JsonObject shop;
        if (storeId != 0) {
            shop = ownShop(req, String.valueOf(storeId));
        } else {
            shop = new JsonObject();
            shop.addProperty("userId", req.userId());
            shop.add("attrs", new JsonObject());
            shop.addProperty("checkStatus", 0);
            store.insert("shopCollected", shop);
        }
        for (String k : new String[] {"aoiCategory", "aoiName", "gdUid", "province", "city", "region", "location"}) {
            if (p.has(k) && !p.get(k).isJsonNull()) shop.addProperty(k, p.get(k).getAsString());
        }
        shop.addProperty("name", name);
        shop.addProperty("latitude", num(p, "latitude", 0));
        shop.addProperty("longitude", num(p, "longitude", 0));
        shop.addProperty("collectionTemplateId", req.lng("collectionTemplateId", 343));
        if (p.has("unitInfoList") && p.get("unitInfoList").isJsonArray()) shop.add("unitInfoList", p.get("unitInfoList"));
        shop.getAsJsonObject("attrs").addProperty("name", name);
        // The struct address is the survey's 详细地址, as saveShopHead keeps the dialog's address.
        if (shop.has("location")) shop.getAsJsonObject("attrs").addProperty(ADDRESS_FIELD, str(shop, "location"));
        String id = str(shop, "id");
        JsonObject out = new JsonObject();
        out.addProperty("flag", true);
        out.addProperty("storeId", Long.parseLong(id));
        out.addProperty("shopId", Long.parseLong(id));
        out.addProperty("platformShopId", Long.parseLong(id));
        out.add("link", collectLink(id));
        return out;
    }

    /** The survey dialog's start: a new shop from its name, address and point on the chosen template; answers the survey link. */
    Object saveShopHead(Request req) {
        String name = req.str("name", "").trim();
        if (name.isEmpty()) throw ApiError.refused(BAD_NAME, "请填写商铺名称");
        if (name.length() > 50) throw ApiError.refused(BAD_NAME, "商铺名称过长");
        String template = req.str("collectionTemplateId", "343");
        // The start-survey dialog sends its shop type as the template (shopSurveyTemplates); agents send theirs.
        boolean surveyType = store.byId("shopSurveyTemplates", template) != null;
        if (!surveyType && store.byId("shopAgentTemplates", template) == null) throw ApiError.notFound("template " + template);
        JsonObject shop = new JsonObject();
        shop.addProperty("userId", req.userId());
        shop.addProperty("name", name);
        shop.addProperty("location", req.str("address"));
        shop.addProperty("latitude", num(req.params(), "latitude", 0));
        shop.addProperty("longitude", num(req.params(), "longitude", 0));
        shop.addProperty("collectionTemplateId", Long.parseLong(template));
        shop.addProperty("checkStatus", 0);
        JsonObject attrs = new JsonObject();
        attrs.addProperty("name", name);
        if (req.str("address") != null) attrs.addProperty(ADDRESS_FIELD, req.str("address"));
        if (surveyType) attrs.addProperty("shopType", template); // what getLastType answers next time
        shop.add("attrs", attrs);
        store.insert("shopCollected", shop);
        return collectLink(str(shop, "id"));
    }

    /** The user's collected shops, latest first, as ShopData (size -1: all of them); each opens its survey page. */
    Object myList(Request req) {
        List<JsonObject> mine = new ArrayList<>(store.ofUser("shopCollected", req.userId()));
        java.util.Collections.reverse(mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : mine) {
            JsonObject o = new JsonObject();
            String id = str(shop, "id");
            o.addProperty("shopId", Long.parseLong(id));
            o.addProperty("shopName", str(shop, "name"));
            o.addProperty("address", str(shop, "location"));
            o.addProperty("latitude", num(shop, "latitude", 0));
            o.addProperty("longitude", num(shop, "longitude", 0));
            o.addProperty("shopStatus", String.valueOf((int) num(shop, "checkStatus", 0)));
            o.addProperty("firstText", str(shop, "name"));
            o.addProperty("secondText", str(shop, "location"));
            o.addProperty("buttonText", "继续完善");
            o.add("link", collectLink(id));
            rows.add(o);
        }
        int size = req.integer("size", 20);
        return Store.page(rows, size < 0 ? 1 : req.page(), size < 0 ? Math.max(1, rows.size()) : req.size(20));
    }

    /** The survey template filled with the user's answers; each page's fillPercent counts its required items. */
    Object fillIndexPage(Request req) {
        long id = req.lng("shopId", req.lng("storeId", 0));
        JsonObject shop = id == 0 ? null : ownShop(req, String.valueOf(id));
        JsonObject attrs = shop == null ? new JsonObject() : shop.getAsJsonObject("attrs");
        JsonArray pages = new JsonArray();
        for (JsonObject page : store.table("shopCollectTemplate")) {
            JsonObject p = page.deepCopy();
            int[] counts = new int[2];
            fill(p, attrs, counts);
            p.addProperty("fillPercent", counts[0] == 0 ? "100" : String.valueOf(counts[1] * 100 / counts[0]));
            pages.add(p);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", shop == null ? "我要开店" : str(shop, "name"));
        out.addProperty("uploadStatus", shop == null ? 0 : (int) num(shop, "uploadStatus", 0));
        out.addProperty("checkStatus", shop == null ? 0 : (int) num(shop, "checkStatus", 0));
        out.add("list", pages);
        String cover = attrValue(shop, "collect_shop_item_content_972_1015_1016", null);
        if (cover != null && !cover.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("url", cover);
            c.addProperty("dimensionRatio", "4:3");
            out.add("coverImage", c);
        }
        return out;
    }

    /** The survey as CollectActivity reads it (v1): each section lists its answer items themselves, not topics holding them. */
    Object detail(Request req) {
        JsonObject out = (JsonObject) fillIndexPage(req);
        for (JsonElement page : out.getAsJsonArray("list")) {
            if (!page.getAsJsonObject().has("childList")) continue;
            for (JsonElement section : page.getAsJsonObject().getAsJsonArray("childList")) {
                JsonArray items = new JsonArray();
                for (JsonElement topic : section.getAsJsonObject().getAsJsonArray("childList")) {
                    items.addAll(topic.getAsJsonObject().getAsJsonArray("fieldList"));
                }
                section.getAsJsonObject().add("childList", items);
            }
        }
        return out;
    }

    /** Puts the saved value on every item with a code and counts required items and those answered. */
    private void fill(JsonObject node, JsonObject attrs, int[] counts) {
        for (String list : new String[] {"childList", "fieldList"}) {
            if (!node.has(list) || !node.get(list).isJsonArray()) continue;
            for (JsonElement e : node.getAsJsonArray(list)) {
                JsonObject item = e.getAsJsonObject();
                String code = str(item, "code");
                if (code != null && item.has("dictType")) {
                    String v = attrs.has(code) ? attrs.get(code).getAsString() : null;
                    if (v != null) item.addProperty("value", v);
                    if (num(item, "isRequired", 0) == 1) {
                        counts[0]++;
                        if (v != null && !v.isEmpty() && !v.equals("[]")) counts[1]++;
                    }
                }
                fill(item, attrs, counts);
            }
        }
    }

    /** BatchSaveShopAttrData: {shopId, list: [{attrKey, attrTitle, attrValue}]}; keys must be the template's, and an empty list saves nothing. */
    Object saveShopAttr(Request req) {
        JsonObject shop = ownShop(req, shopIdOf(req));
        if (!req.params().has("list") || !req.params().get("list").isJsonArray()) throw ApiError.badRequest("list is required");
        if (req.params().getAsJsonArray("list").size() == 0) throw ApiError.badRequest("list is empty");
        if (num(shop, "checkStatus", 0) == 1) throw ApiError.refused(NOT_FILLED, "审核中的商铺不能修改");
        JsonObject attrs = shop.getAsJsonObject("attrs");
        for (JsonElement e : req.params().getAsJsonArray("list")) {
            JsonObject a = e.getAsJsonObject();
            String key = str(a, "attrKey");
            if (key == null || !templateHas(key)) throw ApiError.badRequest("unknown attrKey " + key);
            JsonElement v = a.get("attrValue");
            if (v == null || v.isJsonNull()) attrs.remove(key);
            else attrs.addProperty(key, v.getAsString());
        }
        return true;
    }

    /** Lease info of the user's shop (LeaseInfoActivity): the answered items, as sent. */
    Object saveRentInfo(Request req) {
        JsonObject shop = ownShop(req, shopIdOf(req));
        shop.add("rentInfo", req.params().deepCopy());
        return true;
    }

    Object checkRealName(Request req) {
        JsonObject u = req.user();
        return u.has("realNameVerified") && u.get("realNameVerified").getAsBoolean();
    }

    /** A real name is 2 to 20 Chinese characters (a middle dot allowed); it is kept on the user. */
    Object fillRealName(Request req) {
        String name = req.require("name").trim();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw ApiError.refused(BAD_NAME, "请输入正确的姓名");
        JsonObject u = req.user();
        u.addProperty("realName", name);
        u.addProperty("realNameVerified", true);
        return true;
    }

    /** Sends the shop for review: the user's real name must be on file and every required item answered. */
    Object submitAudit(Request req) {
        JsonObject shop = ownShop(req, shopIdOf(req));
        if (!(Boolean) checkRealName(req)) throw ApiError.refused(NOT_REAL_NAME, "请先完成实名");
        JsonObject filled = (JsonObject) fillIndexPage(req);
        for (JsonElement page : filled.getAsJsonArray("list")) {
            if (!"100".equals(str(page.getAsJsonObject(), "fillPercent"))) {
                throw ApiError.refused(NOT_FILLED, "请完成「" + str(page.getAsJsonObject(), "name") + "」再提交审核");
            }
        }
        shop.addProperty("checkStatus", 1);
        shop.addProperty("uploadStatus", 1);
        long pending = store.where("shopCollected", r -> num(r, "checkStatus", 0) == 1).size();
        JsonObject out = new JsonObject();
        out.addProperty("flag", true);
        out.addProperty("auditNumber", pending);
        out.add("link", collectLink(str(shop, "id")));
        return out;
    }

    private JsonObject ownShop(Request req, String id) {
        JsonObject shop = store.byId("shopCollected", id);
        if (shop == null || !req.userId().equals(str(shop, "userId"))) throw ApiError.notFound("shop " + id);
        return shop;
    }

    private static String shopIdOf(Request req) {
        String id = req.str("shopId");
        if (id == null || id.isEmpty()) id = req.require("storeId");
        return id;
    }

    private JsonObject addressOf(JsonObject shop) {
        JsonObject a = new JsonObject();
        for (String k : new String[] {"aoiCategory", "aoiName", "gdUid", "name", "province", "city", "region", "location"}) {
            a.add(k, shop.has(k) ? shop.get(k) : JsonNull.INSTANCE);
        }
        a.addProperty("collectionTemplateId", num(shop, "collectionTemplateId", 343));
        a.addProperty("latitude", num(shop, "latitude", 0));
        a.addProperty("longitude", num(shop, "longitude", 0));
        a.addProperty("storeId", Long.parseLong(str(shop, "id")));
        a.addProperty("shopId", Long.parseLong(str(shop, "id")));
        if (shop.has("unitInfoList")) a.add("unitInfoList", shop.get("unitInfoList"));
        return a;
    }

    private static String attrValue(JsonObject shop, String key, String def) {
        if (shop == null) return def;
        JsonObject attrs = shop.getAsJsonObject("attrs");
        return attrs != null && attrs.has(key) ? attrs.get(key).getAsString() : def;
    }

    private boolean templateHas(String code) {
        for (JsonObject page : store.table("shopCollectTemplate")) {
            if (page.toString().contains("\"code\":\"" + code + "\"")) return true;
        }
        return false;
    }

    private static JsonObject collectLink(String shopId) {
        JsonObject l = new JsonObject();
        l.addProperty("type", 5);
        l.addProperty("url", "SHOP_COLLECT_PAGE");
        l.addProperty("id", shopId);
        return l;
    }

    // ---- square ----

    /** Square shops of a city (cityCode, default the first opened city) from the seed's shops, as SquareShopDataV3. */
    private List<JsonObject> squareShops(String cityCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("shops")) {
            if (cityCode != null && !cityCode.equals(str(s, "cityCode"))) continue;
            out.add(squareShop(s));
        }
        return out;
    }

    private static JsonObject squareShop(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("code", str(s, "id"));
        o.addProperty("shopId", Integer.parseInt(str(s, "id")));
        o.addProperty("shopName", str(s, "name"));
        o.addProperty("title", str(s, "name"));
        o.addProperty("aoiName", str(s, "address"));
        o.addProperty("address", str(s, "address"));
        o.addProperty("latitude", num(s, "latitude", 0));
        o.addProperty("longitude", num(s, "longitude", 0));
        o.addProperty("monthRent", Math.round(num(s, "rent", 0)) + "元/月");
        o.addProperty("leftSubtitle", Math.round(num(s, "area", 0)) + "㎡");
        o.addProperty("rightSubtitle", str(s, "category"));
        o.addProperty("downSubtitle", str(s, "address"));
        o.addProperty("deployed", "open".equals(str(s, "status")));
        o.addProperty("hasVideo", false);
        o.addProperty("unlocked", true);
        o.addProperty("isAuthenticate", 1);
        JsonArray images = s.has("images") ? s.getAsJsonArray("images") : new JsonArray();
        o.addProperty("frontDoorUrl", images.size() > 0 ? images.get(0).getAsString() : null);
        JsonArray tags = new JsonArray();
        tags.add(str(s, "category"));
        o.add("tagList", tags);
        JsonObject link = new JsonObject();
        link.addProperty("type", HomeEndpoints.LINK_WEB);
        link.addProperty("url", "#/shop/detail/" + str(s, "id"));
        o.add("link", link);
        return o;
    }

    private String cityOf(Request req) {
        String c = req.str("cityCode");
        if (c == null || c.isEmpty()) c = req.str("rentCityCode");
        if (c == null || c.isEmpty()) {
            Double lat = req.dbl("latitude");
            Double lng = req.dbl("longitude");
            if (lat != null && lng != null) {
                List<JsonObject> near = Store.near(store.table("cities"), lat, lng, 100_000);
                if (!near.isEmpty()) c = str(near.get(0), "id");
            }
        }
        return c == null || c.isEmpty() ? str(store.table("cities").get(0), "id") : c;
    }

    /** ShopRequest filters: city, area and rent ranges (rent in yuan a month), paged by current/size. */
    private List<JsonObject> filtered(Request req) {
        String city = cityOf(req);
        int areaMin = req.integer("areaMin", 0), areaMax = req.integer("areaMax", 0);
        int rentMin = req.integer("rentMin", 0), rentMax = req.integer("rentMax", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("shops")) {
            if (!city.equals(str(s, "cityCode"))) continue;
            double area = num(s, "area", 0), rent = num(s, "rent", 0);
            if (areaMin > 0 && area < areaMin) continue;
            if (areaMax > 0 && area > areaMax) continue;
            if (rentMin > 0 && rent < rentMin) continue;
            if (rentMax > 0 && rent > rentMax) continue;
            out.add(squareShop(s));
        }
        return out;
    }

    Object allShopsV2(Request req) {
        return Store.page(filtered(req), Math.max(1, req.integer("current", 1)), req.integer("size", 20));
    }

    Object allShops(Request req) {
        JsonObject out = new JsonObject();
        out.add("shopList", Store.array(filtered(req)));
        out.add("shopStaffList", Store.array(store.table("shopAdvisers")));
        return out;
    }

    Object shopList(Request req) {
        JsonObject page = Store.page(filtered(req), Math.max(1, req.integer("current", 1)), req.integer("size", 20));
        return page.get("data");
    }

    private JsonObject squareHead(Request req) {
        String city = cityOf(req);
        JsonObject out = new JsonObject();
        out.addProperty("title", str(settings(), "squareTitle"));
        List<JsonObject> shops = squareShops(city);
        out.add("shopList", Store.array(shops.subList(0, Math.min(4, shops.size()))));
        out.add("shopStaffList", Store.array(store.table("shopAdvisers")));
        out.add("columnList", Store.array(store.table("shopSquareColumns")));
        JsonObject more = new JsonObject();
        more.addProperty("name", "查看全部");
        JsonObject link = new JsonObject();
        link.addProperty("type", 5);
        link.addProperty("url", "SHOP_LIST_ALL");
        link.addProperty("params", "{\"cityCode\":\"" + city + "\"}");
        more.add("link", link);
        out.add("moreShopLink", more);
        return out;
    }

    Object squareV3(Request req) {
        JsonObject out = squareHead(req);
        long day = 3L * 24 * 3600 * 1000;
        long now = System.currentTimeMillis();
        out.addProperty("treeDayAddNum", store.where("shopCollected", r -> now - num(r, "createTime", 0) < day).size());
        return out;
    }

    Object squareV2(Request req) {
        return squareHead(req);
    }

    private JsonObject topServices() {
        JsonObject out = new JsonObject();
        out.add("columnList", Store.array(store.table("shopSquareMenus")));
        return out;
    }

    /** Map markers: the cities with square shops, the regions of the asked city, and the shops inside the radius. */
    Object shopMap(Request req) {
        String city = cityOf(req);
        JsonObject out = new JsonObject();
        JsonArray cities = new JsonArray();
        for (JsonObject c : store.table("cities")) {
            List<JsonObject> shops = squareShops(str(c, "id"));
            if (shops.isEmpty()) continue;
            JsonObject m = marker(str(c, "id"), str(c, "name"), num(c, "latitude", 0), num(c, "longitude", 0));
            m.addProperty("czCount", shops.size());
            cities.add(m);
        }
        out.add("city", cities);
        JsonArray regions = new JsonArray();
        for (JsonObject p : Store.equal(store.table("places"), "cityCode", city)) {
            regions.add(marker(str(p, "id"), str(p, "name"), num(p, "latitude", 0), num(p, "longitude", 0)));
        }
        out.add("region", regions);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("shops")) if (city.equals(str(s, "cityCode"))) rows.add(s);
        Double lat = req.dbl("latitude"), lng = req.dbl("longitude");
        if (lat != null && lng != null) rows = Store.near(rows, lat, lng, req.integer("radius", 5000));
        JsonArray pois = new JsonArray();
        for (JsonObject s : rows) {
            JsonObject m = marker(str(s, "id"), str(s, "name"), num(s, "latitude", 0), num(s, "longitude", 0));
            m.addProperty("aoiName", str(s, "address"));
            m.addProperty("tag", str(s, "category"));
            pois.add(m);
        }
        out.add("mapPoi", pois);
        return out;
    }

    /** The card for a point: the square shops around it and what the nearest place says about people and rents. */
    Object around(Request req) {
        Double lat = req.dbl("lat"), lng = req.dbl("lng");
        if (lat == null || lng == null) throw ApiError.badRequest("lat and lng are required");
        int radius = req.integer("radius", 1000);
        List<JsonObject> shops = Store.near(store.table("shops"), lat, lng, radius);
        JsonArray toLet = new JsonArray();
        int open = 0;
        for (JsonObject s : shops) {
            if ("open".equals(str(s, "status"))) open++;
            else { // the card's row (MapRentShopAdapter) writes ¥ and /月 around the bare rent itself
                JsonObject o = squareShop(s);
                o.addProperty("monthRent", String.valueOf(Math.round(num(s, "rent", 0))));
                toLet.add(o);
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("czShopCount", String.valueOf(toLet.size()));
        card.add("czShopInfo", toLet);
        card.addProperty("zyShopCount", String.valueOf(open));
        List<JsonObject> places = Store.near(store.table("places"), lat, lng, 5000);
        if (!places.isEmpty()) {
            JsonObject p = places.get(0);
            card.addProperty("peopleCount", String.valueOf(Math.round(num(p, "population", 0))));
            card.addProperty("peopleCountText", "周边人口");
            card.addProperty("homePrice", String.valueOf(num(p, "avgRent", 0)));
            card.addProperty("homePriceText", "平均租金(元/㎡/天)");
            card.addProperty("communityCount", String.valueOf(Math.round(num(p, "shopCount", 0))));
            card.addProperty("communityCountText", "周边商铺");
        }
        JsonObject out = new JsonObject();
        out.add("aroundCardData", card);
        JsonArray poiRes = new JsonArray();
        for (JsonObject s : shops) poiRes.add(marker(str(s, "id"), str(s, "name"), num(s, "latitude", 0), num(s, "longitude", 0)));
        out.add("poiRes", poiRes);
        return out;
    }

    private static JsonObject marker(String code, String name, double lat, double lng) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("name", name);
        m.addProperty("title", name);
        m.addProperty("latitude", lat);
        m.addProperty("longitude", lng);
        return m;
    }

    /**
     * The city's region tree by city name or code, for the shop square (Community) and the position analysis's area
     * filter (AreaFilterItem): "不限" first, then each district (its code from mapDistricts) with its places.
     */
    Object community(Request req) {
        String value = req.require("value");
        JsonObject city = null;
        for (JsonObject c : store.table("cities")) {
            if (value.equals(str(c, "id")) || value.equals(str(c, "name"))) city = c;
        }
        if (city == null) throw ApiError.notFound("city " + value);
        JsonObject root = new JsonObject();
        root.addProperty("name", str(city, "name"));
        root.addProperty("code", str(city, "id"));
        JsonArray districts = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("name", "不限");
        all.addProperty("code", str(city, "id"));
        districts.add(all);
        List<JsonObject> places = Store.equal(store.table("places"), "cityCode", str(city, "id"));
        places.sort(Comparator.comparing(p -> str(p, "district")));
        JsonObject current = null;
        int seq = 0;
        for (JsonObject p : places) {
            if (current == null || !str(p, "district").equals(str(current, "name"))) {
                current = new JsonObject();
                current.addProperty("name", str(p, "district"));
                String cityCode = str(city, "id"), district = str(p, "district");
                List<JsonObject> known = store.where("mapDistricts", d -> cityCode.equals(str(d, "cityCode")) && district.equals(str(d, "name")));
                ++seq;
                current.addProperty("code", known.isEmpty() ? cityCode + "-" + seq : str(known.get(0), "code"));
                current.addProperty("seq", seq);
                JsonArray subs = new JsonArray();
                JsonObject any = new JsonObject();
                any.addProperty("name", "不限");
                subs.add(any);
                current.add("children", subs);
                districts.add(current);
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("name", str(p, "name"));
            sub.addProperty("code", str(p, "id"));
            current.getAsJsonArray("children").add(sub);
        }
        root.add("children", districts);
        return root;
    }

    /** RentSquareParams: city, region/subRegion (district/place names), area and rent ceilings, shop types, sort. */
    Object rentSquare(Request req) {
        String cityName = req.str("city");
        String cityCode = null;
        for (JsonObject c : store.table("cities")) if (str(c, "name").equals(cityName)) cityCode = str(c, "id");
        String region = req.str("region"), subRegion = req.str("subRegion");
        int area = req.integer("area", 0), rent = req.integer("rent", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("shops")) {
            if (!"toLet".equals(str(s, "status"))) continue;
            if (cityCode != null && !cityCode.equals(str(s, "cityCode"))) continue;
            if (area > 0 && num(s, "area", 0) < area) continue;
            if (rent > 0 && num(s, "rent", 0) > rent) continue;
            if (region != null || subRegion != null) {
                JsonObject place = nearestPlace(s);
                if (place == null) continue;
                if (region != null && !region.equals(str(place, "district"))) continue;
                if (subRegion != null && !subRegion.equals(str(place, "name"))) continue;
            }
            rows.add(s);
        }
        if (req.integer("orderType", 1) == 2) rows.sort(Comparator.comparingDouble(s -> -num(s, "rent", 0)));
        else rows.sort(Comparator.comparingDouble(s -> -num(s, "createTime", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(str(s, "id")));
            o.addProperty("title", str(s, "name"));
            o.addProperty("bottomTitle", str(s, "address"));
            o.addProperty("leftContentTitle", "面积");
            o.addProperty("leftContent", Math.round(num(s, "area", 0)) + "㎡");
            o.addProperty("middleContentTitle", "月租金");
            o.addProperty("middleContent", Math.round(num(s, "rent", 0)) + "元");
            o.addProperty("rightContentTitle", "业态");
            o.addProperty("rightContent", str(s, "category"));
            JsonArray images = s.getAsJsonArray("images");
            o.addProperty("icon", images != null && images.size() > 0 ? images.get(0).getAsString() : null);
            out.add(o);
        }
        return Store.page(out, Math.max(1, req.integer("current", 1)), req.integer("size", 20));
    }

    private JsonObject nearestPlace(JsonObject shop) {
        List<JsonObject> near = Store.near(store.table("places"), num(shop, "latitude", 0), num(shop, "longitude", 0), 5000);
        return near.isEmpty() ? null : near.get(0);
    }

    Object openedCities(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("cities")) {
            if (squareShops(str(c, "id")).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("code", str(c, "id"));
            o.addProperty("name", str(c, "name"));
            out.add(o);
        }
        return out;
    }

    /** Intentions posted to the intention square, filtered by city and industry, newest first, paged. */
    Object intentionList(Request req) {
        List<JsonObject> rows = new ArrayList<>(store.table("shopIntentions"));
        String city = req.str("cityCode");
        if (city != null && !city.isEmpty()) rows = Store.equal(rows, "cityCode", city);
        String industry = req.str("industry");
        if (industry != null && !industry.isEmpty()) rows = Store.equal(rows, "industry", industry);
        rows.sort(Comparator.comparingDouble(r -> -num(r, "createTime", 0)));
        return Store.page(rows, Math.max(1, req.integer("current", 1)), req.integer("size", 20)).get("data");
    }

    /** Whether the user has posted a shop intention (API.submitShopIntent keeps them in "shopIntentions"). */
    Object intentionCommit(Request req) {
        boolean committed = !store.ofUser("shopIntentions", req.userId()).isEmpty();
        JsonObject out = new JsonObject();
        out.addProperty("isCommit", committed);
        out.addProperty("title", committed ? "已提交开店意向" : "提交开店意向");
        out.addProperty("desc", committed ? "顾问会尽快与你联系" : "告诉我们你想开什么店");
        JsonObject link = new JsonObject();
        link.addProperty("type", 5);
        link.addProperty("url", "SHOP_RECOMMEND_PAGE");
        out.add("link", link);
        return out;
    }

    /** Share card of a square shop: its photo, area, status, address and rent, with the sharer's name and avatar. */
    Object shareInfo(Request req) {
        String code = req.require("platformShopCode");
        JsonObject s = store.byId("shops", code);
        if (s == null) throw ApiError.notFound("shop " + code);
        JsonObject u = req.user();
        JsonObject out = new JsonObject();
        JsonArray images = s.getAsJsonArray("images");
        out.addProperty("image", images != null && images.size() > 0 ? images.get(0).getAsString() : null);
        // The card's background, from this server's file storage (the path of the seed's address).
        out.addProperty("bgImage", str(settings(), "shareBackground"));
        out.addProperty("title", str(s, "name"));
        out.addProperty("subTitle", str(s, "category"));
        out.addProperty("address", str(s, "address"));
        out.addProperty("buildArea", Math.round(num(s, "area", 0)) + "㎡");
        out.addProperty("businessStatus", "open".equals(str(s, "status")) ? "营业中" : "空置");
        out.addProperty("rent", String.valueOf(Math.round(num(s, "rent", 0)))); // the card writes "¥" and "月" round it
        out.addProperty("userName", str(u, "username"));
        out.addProperty("avatar", str(u, "avatar"));
        out.addProperty("shareContent", "推荐一个铺位：" + str(s, "name") + "，" + str(s, "address"));
        out.addProperty("qrCode", str(settings(), "shareBaseUrl") + code);
        return out;
    }
}
