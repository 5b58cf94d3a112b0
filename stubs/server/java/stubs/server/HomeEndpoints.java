// Stand-in for the app's own backend (HttpHandler.appUrl): the endpoints of the home feed, preferences, web pages
// (phone auth), industry reports, downloads and the open-shop tool pack, sharing, live and live playback, the
// upload policy, the SAAS / SAAS_H5 links' pages and the main tools dialog (com/rendazo/sscm/http/API.kt,
// live/http/API.kt, uploader/http/API.kt).
// The home feed is built from the seed's brands, shops and videos (cards) and the home rows (banners, columns, live
// rooms); what a user saves (interests, actions, preferences, comments, downloads, share logs) is kept in memory.
// The upload policy names this server itself as the storage endpoint: no cloud storage is reached.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import stubs.server.StubServer.Auth;

public class HomeEndpoints implements StubServer.Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** HomeCardData.type of the cards: brand, shop, video (HomeRvAdapter maps 1/2 to the card, 3 to the video). */
    static final int CARD_BRAND = 1;
    static final int CARD_SHOP = 2;
    static final int CARD_VIDEO = 3;
    /** LinkData.type 6: a web page (WebRouter); 4: an industry report (IndustryReportRouter). */
    static final int LINK_WEB = 6;
    static final int LINK_REPORT = 4;

    private Store store;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        store = s.store();
        server = s;
        // home feed
        s.post("app/v599/index/data", Auth.OPTIONAL, this::homeData);
        s.post("app/v411/index/data", Auth.OPTIONAL, this::homeV6Data);
        s.post("app/v3/community/index/listIndexRecommend", Auth.OPTIONAL, req -> cards(req, null));
        s.post("app/v2/community/index/shop/list", Auth.OPTIONAL, req -> cards(req, CARD_SHOP));
        s.post("app/v3/community/index/video/listRecommend", Auth.OPTIONAL, req -> cards(req, CARD_VIDEO));
        s.post("app/v1/index/recommend/saveInterest", Auth.REQUIRED, this::saveInterest);
        s.post("app/v1/index/recommend/saveAction", Auth.OPTIONAL, this::saveAction);
        // preferences
        s.post("app/v320/user/preference/save", Auth.REQUIRED, this::savePreference);
        s.get("app/v320/user/preference/query", Auth.REQUIRED, this::preference);
        s.get("app/v1/user/listIndustryWithChannel", Auth.REQUIRED, this::industries);
        s.post("app/v1/user/updateIndustry", Auth.REQUIRED, this::updateIndustry);
        s.post("app/v9/question/listFeature", Auth.REQUIRED, this::portraitPrefConfig);
        // web pages: phone number authorisation
        s.post("app/v1/user/phoneAuth/getAuthInfo", Auth.REQUIRED, this::authInfo);
        s.post("app/v1/user/phoneAuth/isAuth", Auth.REQUIRED, req -> phoneAuth(req, null));
        s.post("app/v1/user/phoneAuth/auth", Auth.REQUIRED, this::askAuth);
        // industry report
        s.get("app/v1/industryReport/{id}", Auth.REQUIRED, this::industryReport);
        s.get("app/v1/industryReport/read/{id}", Auth.REQUIRED, this::readReport);
        s.get("app/v1/download/record/add/{reportInstanceId}", Auth.REQUIRED, this::reportDownload);
        // downloads and the open-shop tool pack
        s.get("app/v2/download/typeList", Auth.REQUIRED, req -> Store.array(store.table("downloadTypes")));
        s.get("app/v1/download/record/{type}", Auth.REQUIRED, this::myDownloads);
        s.get("app/v1/toolsPkg/typeList", Auth.REQUIRED, req -> Store.array(store.table("toolTypes")));
        s.post("app/v1/toolsPkg/listToolsPkg", Auth.REQUIRED, this::tools);
        s.get("app/v1/toolsPkg/record/saveRecord/{toolId}", Auth.REQUIRED, this::toolRecord);
        // sharing
        s.post("app/v1/share/app", Auth.OPTIONAL, this::appShare);
        s.post("app/v1/share/createPoster", Auth.REQUIRED, this::createPoster);
        s.post("app/v1/share/log", Auth.OPTIONAL, this::shareLog);
        s.post("app/v1/report/instance/shareCode", Auth.REQUIRED, this::shareCode);
        s.get("app/v1/user/inviteCode", Auth.REQUIRED, this::inviteCode);
        // live and playback
        s.get("app/v1/live/check/{liveId}", Auth.REQUIRED, this::liveCheck);
        s.get("app/v1/live/detail/{goodsId}", Auth.REQUIRED, req -> liveRoom(room(req.require("goodsId"))));
        s.post("app/v1/live/liveRoomComment/saveLiveRoomComment", Auth.REQUIRED, this::liveComment);
        s.get("app/v1/liveRoom/getPlaybackDetailResp/{sessionId}", Auth.REQUIRED, this::playback);
        s.get("app/v1/liveRoom/getCommentCountStr/{sessionId}", Auth.REQUIRED, req -> countStr(comments(req.require("sessionId")).size()));
        s.post("app/v1/liveRoom/commentPage", Auth.REQUIRED, this::playbackComments);
        s.post("app/v1/liveRoom/addComment", Auth.REQUIRED, this::addPlaybackComment);
        s.post("app/v1/liveRoom/subscription", Auth.REQUIRED, this::subscribe);
        // the home's start: online service, message page config, the index guide (seed homeSettings)
        s.post("app/v6/index/customer", Auth.REQUIRED, req -> settings("homeSettings").get("onlineService"));
        s.get("app/v2/user/msg/pageConfig", Auth.REQUIRED, req -> settings("homeSettings").get("messagePageConfig"));
        s.get("app/v1/user/indexGuide", Auth.REQUIRED, req -> settings("homeSettings").get("indexGuide"));
        // brand promotion videos (BRAND_KOL) and their play token
        s.post("app/v5/joinBrand/getAllBrandPromotion", Auth.REQUIRED, this::brandPromotions);
        s.get("app/v1/upload/vodToken", Auth.REQUIRED, this::vodToken);
        // upload policy: this server is the storage endpoint
        s.get("app/v1/upload/policy", Auth.REQUIRED, this::uploadPolicy);
        s.get("app/v2/upload/obs/policy", Auth.REQUIRED, this::uploadPolicy);
        // the SAAS and SAAS_H5 links' web pages (seed saasPages) and the MAIN_TOOLS_DIALOG's grid
        s.post("app/v1/saas/getLink", Auth.REQUIRED, req -> {
            req.require("version"); // the app's version, which AppSassReq always carries
            return saasLink(req);
        });
        s.post("app/v1/saas/getH5Link", Auth.REQUIRED, this::saasLink);
        s.get("app/v1/tools/dialog", Auth.REQUIRED, this::toolsDialog);
    }

    // ---- home feed ----

    Object homeData(Request req) {
        JsonObject home = settings("homeSettings");
        JsonObject out = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("homeBanners")) banners.add(b);
        out.add("bannerList", banners);
        JsonArray columns = new JsonArray();
        for (JsonObject c : store.table("homeColumns")) columns.add(c);
        out.add("operation", columns);
        // the kingkong grid (icon and name per column) is the main column's list
        JsonObject main = new JsonObject();
        main.add("columnList", columns.deepCopy());
        out.add("mainColumn", main);
        // the grid's second group: the seed's homeSubColumns
        JsonObject sub = new JsonObject();
        sub.add("columnList", Store.array(store.table("homeSubColumns")));
        out.add("subColumn", sub);
        out.add("operationContent", null);
        JsonObject search = new JsonObject();
        JsonArray texts = new JsonArray();
        for (JsonObject b : store.table("brands")) texts.add(str(b, "name"));
        search.add("textList", texts);
        search.add("link", link(LINK_WEB, null, "static/page/SSCM/search.html"));
        out.add("searchContent", search);
        JsonObject live = new JsonObject();
        live.addProperty("name", str(home, "liveTitle"));
        live.add("link", link(LINK_WEB, null, "static/page/SSCM/live.html"));
        JsonArray rooms = new JsonArray();
        for (JsonObject r : store.table("liveRooms")) rooms.add(homeLiveItem(r));
        live.add("liveList", rooms);
        out.add("live", live);
        out.addProperty("waterfallFlowTitle", str(home, "waterfallFlowTitle"));
        // the interest guide shows until the user has saved an interest
        boolean guided = req.user() != null && !store.ofUser("interests", req.userId()).isEmpty();
        out.addProperty("isGuide", req.user() != null && !guided);
        return out;
    }

    /**
     * The older home (API.getHome6Data): banners, the main columns, the search texts, the navigation tabs and the
     * tabs' lists: the seed's brands and the shops of the user's chosen city (all shops before a city is chosen).
     */
    Object homeV6Data(Request req) {
        JsonObject out = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("homeBanners")) banners.add(b);
        out.add("bannerList", banners);
        JsonArray columns = new JsonArray();
        for (JsonObject c : store.table("homeColumns")) columns.add(c);
        out.add("mainColumnList", columns);
        JsonObject search = new JsonObject();
        JsonArray texts = new JsonArray();
        for (JsonObject b : store.table("brands")) texts.add(str(b, "name"));
        search.add("textList", texts);
        search.add("link", link(LINK_WEB, null, "static/page/SSCM/search.html"));
        out.add("searchContent", search);
        JsonArray tabs = new JsonArray();
        String[][] tabRows = {{"recommend", "推荐"}, {"brand", "品牌"}, {"shop", "门店"}, {"service", "服务"}};
        for (int i = 0; i < tabRows.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("param", tabRows[i][0]);
            t.addProperty("name", tabRows[i][1]);
            tabs.add(t);
        }
        out.add("navigationTabList", tabs);
        JsonArray brands = new JsonArray();
        for (JsonObject b : store.table("brands")) {
            JsonObject i = new JsonObject();
            i.addProperty("brandCode", str(b, "id"));
            i.addProperty("brandName", str(b, "name"));
            i.addProperty("logoUrl", str(b, "logo"));
            i.addProperty("rulesTag1", str(b, "category"));
            i.addProperty("joinTotalCost", str(b, "investMin") + "-" + str(b, "investMax") + "万");
            i.add("link", link(5, str(b, "id"), "SKU_INFO_PAGE"));
            brands.add(i);
        }
        out.add("brandContentList", brands);
        String city = req.user() == null ? null : str(prefOf(req.userId()), "cityCode");
        JsonArray shops = new JsonArray();
        for (JsonObject sh : store.table("shops")) {
            if (city != null && !city.isEmpty() && !city.equals(str(sh, "cityCode"))) continue;
            JsonObject i = new JsonObject();
            i.addProperty("code", str(sh, "id"));
            i.addProperty("title", str(sh, "name"));
            i.addProperty("address", str(sh, "address"));
            i.addProperty("leftSubtitle", str(sh, "area") + "㎡");
            i.addProperty("monthRent", str(sh, "rent") + "元/月");
            i.addProperty("itemType", 0);
            shops.add(i);
        }
        JsonObject shopContent = new JsonObject();
        // the shop tab header's two service pictures (left, right): the seed's homeShopColumns
        shopContent.add("columnList", Store.array(store.table("homeShopColumns")));
        shopContent.add("shopList", shops);
        out.add("shopContent", shopContent);
        out.add("serviceContentList", new JsonArray());
        return out;
    }

    private JsonObject homeLiveItem(JsonObject room) {
        JsonObject i = new JsonObject();
        i.add("id", room.get("id"));
        i.add("sessionId", room.get("sessionId"));
        i.addProperty("cover", str(room, "cover"));
        i.addProperty("title", str(room, "title"));
        i.add("status", room.get("status"));
        i.add("link", link(0, str(room, "id"), "LIVE"));
        i.addProperty("lowerRightText", str(room, "peopleCnt"));
        return i;
    }

    /** Cards of the waterfall: brands (in the city), shops and videos of the city, newest seed rows first; paged. */
    Object cards(Request req, Integer only) {
        String city = req.str("cityCode");
        List<JsonObject> rows = new ArrayList<>();
        if (only == null || only == CARD_BRAND) {
            for (JsonObject b : store.table("brands")) {
                if (city != null && b.has("cities") && !b.getAsJsonArray("cities").contains(new JsonPrimitive(city))) continue;
                rows.add(card(b, CARD_BRAND, str(b, "logo"), null, link(LINK_WEB, str(b, "id"), "static/page/SSCM/brand.html?id=" + str(b, "id"))));
            }
        }
        if (only == null || only == CARD_SHOP) {
            for (JsonObject s : cityRows("shops", city)) {
                JsonObject c = card(s, CARD_SHOP, s.has("images") && s.getAsJsonArray("images").size() > 0
                        ? s.getAsJsonArray("images").get(0).getAsString() : null, cityName(str(s, "cityCode")),
                        link(LINK_WEB, str(s, "id"), "static/page/SSCM/shop.html?id=" + str(s, "id")));
                c.addProperty("shopArea", (long) num(s, "area", 0) + "㎡");
                c.addProperty("shopMonthlyRent", (long) num(s, "rent", 0) + "元/月");
                rows.add(c);
            }
        }
        if (only == null || only == CARD_VIDEO) {
            for (JsonObject v : cityRows("videos", city)) {
                JsonObject c = card(v, CARD_VIDEO, str(v, "cover"), cityName(str(v, "cityCode")), link(LINK_WEB, str(v, "id"), str(v, "url")));
                c.addProperty("likeNum", (long) num(v, "likes", 0));
                rows.add(c);
            }
        }
        return Store.page(rows, req.page(), req.size(10));
    }

    private String cityName(String cityCode) {
        for (JsonObject c : store.table("cities")) {
            if (cityCode != null && cityCode.equals(str(c, "id"))) return str(c, "name");
        }
        return null;
    }

    private List<JsonObject> cityRows(String table, String city) {
        return city == null ? store.table(table) : Store.equal(store.table(table), "cityCode", city);
    }

    private JsonObject card(JsonObject row, int type, String cover, String city, JsonObject link) {
        JsonObject c = new JsonObject();
        c.addProperty("code", str(row, "id"));
        c.addProperty("title", str(row, row.has("title") ? "title" : "name"));
        c.addProperty("type", type);
        c.addProperty("minCoverUrl", cover);
        c.addProperty("city", city);
        c.add("link", link);
        c.addProperty("likeNum", 0);
        c.addProperty("readNum", (long) num(row, "readNum", 0));
        c.addProperty("like", 0);
        return c;
    }

    Object saveInterest(Request req) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.add("list", req.params().has("list") ? req.params().get("list") : new JsonArray());
        store.delete("interests", r -> req.userId().equals(str(r, "userId")));
        store.insert("interests", row);
        return true;
    }

    /** saveAction answers a plain string (API.saveUserAction returns String). */
    Object saveAction(Request req) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.user() != null ? req.userId() : null);
        row.addProperty("type", req.integer("type", 0));
        row.addProperty("time", System.currentTimeMillis());
        store.insert("userActions", row);
        return "ok";
    }

    // ---- preferences ----

    Object savePreference(Request req) {
        JsonObject pref = prefOf(req.userId());
        for (String k : req.params().keySet()) pref.add(k, req.params().get(k));
        return true;
    }

    Object preference(Request req) {
        JsonObject pref = prefOf(req.userId()).deepCopy();
        pref.remove("userId");
        pref.remove("id");
        pref.remove("createTime");
        return pref;
    }

    private JsonObject prefOf(String userId) {
        List<JsonObject> mine = store.ofUser("preferences", userId);
        if (!mine.isEmpty()) return mine.get(0);
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        JsonObject home = settings("homeSettings");
        p.addProperty("defCityName", str(home, "defCityName"));
        p.addProperty("defLatitude", num(home, "defLatitude", 0));
        p.addProperty("defLongitude", num(home, "defLongitude", 0));
        return store.insert("preferences", p);
    }

    Object industries(Request req) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject i : store.table("industries")) {
            JsonObject o = new JsonObject();
            o.add("id", i.get("id"));
            o.addProperty("name", str(i, "name"));
            list.add(o);
        }
        out.add("industryRespList", list);
        JsonObject channel = new JsonObject();
        JsonArray mine = prefOf(req.userId()).has("industryIds") ? prefOf(req.userId()).getAsJsonArray("industryIds") : new JsonArray();
        channel.addProperty("show", mine.size() == 0);
        JsonArray channels = new JsonArray();
        for (JsonObject i : store.table("industries")) {
            if (!channels.contains(new JsonPrimitive(str(i, "channel")))) channels.add(str(i, "channel"));
        }
        channel.add("channels", channels);
        out.add("channel", channel);
        return out;
    }

    Object updateIndustry(Request req) {
        JsonElement ids = req.params().get("industryIds");
        if (ids == null) ids = req.params().get("ids");
        if (ids == null) throw ApiError.badRequest("industryIds is required");
        prefOf(req.userId()).add("industryIds", ids.isJsonArray() ? ids : wrap(ids));
        return true;
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- phone authorisation for web pages ----

    Object authInfo(Request req) {
        JsonObject out = new JsonObject();
        JsonObject phone = new JsonObject();
        phone.addProperty("title", "授权手机号");
        phone.addProperty("name", store.config("appName", "生意参谋"));
        phone.addProperty("desc", "将您的手机号提供给页面，用于联系与服务");
        phone.addProperty("phone", maskPhone(str(req.user(), "phone")));
        phone.addProperty("phoneDesc", "当前登录手机号");
        out.add("phoneData", phone);
        JsonObject privacy = new JsonObject();
        privacy.addProperty("prefix", "同意");
        privacy.addProperty("name", "《个人信息授权协议》");
        privacy.add("link", link(LINK_WEB, null, "static/page/SSCM/privacypolicy.html"));
        out.add("privacyData", privacy);
        return out;
    }

    private static String maskPhone(String p) {
        if (p == null || p.length() < 7) return p;
        return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }

    /** isAuth: whether the user agreed for this page (the body's "code"/"appId"), the user's phone and id. */
    Object phoneAuth(Request req, Boolean set) {
        String scope = req.str("code", req.str("appId", "web"));
        boolean authed = !store.where("phoneAuths",
                r -> req.userId().equals(str(r, "userId")) && scope.equals(str(r, "scope"))).isEmpty();
        JsonObject out = new JsonObject();
        out.addProperty("isAuth", authed);
        out.addProperty("userId", req.userId());
        out.addProperty("phone", authed ? str(req.user(), "phone") : "");
        out.addProperty("canceled", "0");
        return out;
    }

    /** auth: agree ("agree" true, the default) or withdraw ("agree" false). */
    Object askAuth(Request req) {
        String scope = req.str("code", req.str("appId", "web"));
        boolean agree = !"false".equals(req.str("agree", "true")) && !"0".equals(req.str("agree", "1"));
        store.delete("phoneAuths", r -> req.userId().equals(str(r, "userId")) && scope.equals(str(r, "scope")));
        if (agree) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.userId());
            row.addProperty("scope", scope);
            store.insert("phoneAuths", row);
        }
        return phoneAuth(req, agree);
    }

    // ---- industry report ----

    private JsonObject report(String id) {
        JsonObject r = store.byId("industryReports", id);
        if (r == null) throw ApiError.notFound("industry report " + id);
        return r;
    }

    Object industryReport(Request req) {
        JsonObject r = report(req.require("id")).deepCopy();
        long reads = store.where("reportReads", x -> str(r, "id").equals(str(x, "reportId"))).size();
        r.addProperty("hot", (long) num(r, "hot", 0) + reads);
        return r;
    }

    Object readReport(Request req) {
        JsonObject r = report(req.require("id"));
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("reportId", str(r, "id"));
        store.insert("reportReads", row);
        return true;
    }

    /** Adds the report to the user's downloads (type of the "reports" download type) and answers its file URL. */
    Object reportDownload(Request req) {
        JsonObject r = report(req.require("reportInstanceId"));
        for (JsonObject d : store.ofUser("downloads", req.userId())) {
            if (str(r, "id").equals(str(d, "reportInstanceId"))) return str(d, "downloadUrl");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", store.nextId("downloads"));
        d.addProperty("userId", req.userId());
        d.addProperty("reportInstanceId", Long.parseLong(str(r, "id")));
        d.addProperty("fileName", str(r, "title") + ".pdf");
        d.addProperty("fileExtension", "pdf");
        d.addProperty("downloadUrl", str(r, "reportUrl"));
        d.addProperty("fileSize", (long) num(r, "fileSize", 0));
        servedFile(d);
        d.addProperty("fileGenTime", LocalDateTime.now(ZONE).format(TIME));
        d.addProperty("status", 1);
        JsonObject type = store.table("downloadTypes").isEmpty() ? new JsonObject() : store.table("downloadTypes").get(0);
        d.addProperty("typeId", (int) num(type, "typeId", 1));
        d.addProperty("typeName", str(type, "typeName"));
        d.addProperty("type", (int) num(type, "typeId", 1));
        store.insert("downloads", d);
        return str(d, "downloadUrl");
    }

    // ---- downloads and tools ----

    Object myDownloads(Request req) {
        int type = req.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.ofUser("downloads", req.userId())) {
            if (type == 0 || num(d, "typeId", -1) == type) {
                JsonObject o = d.deepCopy();
                o.remove("userId");
                rows.add(o);
            }
        }
        return Store.page(rows, req.page(), req.size(10));
    }

    Object tools(Request req) {
        int type = req.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("tools")) {
            if (type == 0 || num(t, "typeId", -1) == type) rows.add(servedFile(t.deepCopy()));
        }
        return Store.page(rows, req.page(), req.size(10));
    }

    /** The download's sha1 and size: those of the file this server serves at its downloadUrl. */
    private JsonObject servedFile(JsonObject d) {
        String url = str(d, "downloadUrl");
        try {
            byte[] b = url == null || !url.startsWith(StubServer.SELF) ? null : server.fileBytes(url.substring(StubServer.SELF.length()));
            if (b == null) return d;
            StringBuilder hex = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("SHA-1").digest(b)) hex.append(String.format("%02x", x));
            d.addProperty("sha1", hex.toString());
            d.addProperty("fileSize", b.length);
        } catch (java.io.IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return d;
    }

    Object toolRecord(Request req) {
        String id = req.require("toolId");
        if (store.byId("tools", id) == null) throw ApiError.notFound("tool " + id);
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("toolId", id);
        store.insert("toolRecords", row);
        return true;
    }

    /**
     * The web link of the SaaS page that a SAAS / SAAS_H5 link's params name: {"page": a seed saasPages id, and any
     * other fields as the page's query}; the page's name is the web screen's title.
     */
    Object saasLink(Request req) {
        JsonObject params;
        try {
            params = com.google.gson.JsonParser.parseString(req.require("params")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("params is not a JSON object");
        }
        String id = str(params, "page");
        JsonObject page = id == null ? null : store.byId("saasPages", id);
        if (page == null) throw ApiError.notFound("SaaS page " + id);
        StringBuilder url = new StringBuilder(str(page, "url"));
        char sep = '?';
        for (java.util.Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getKey().equals("page") || !e.getValue().isJsonPrimitive()) continue;
            url.append(sep).append(e.getKey()).append('=')
                    .append(java.net.URLEncoder.encode(e.getValue().getAsString(), java.nio.charset.StandardCharsets.UTF_8));
            sep = '&';
        }
        return webLink(url.toString(), str(page, "name"));
    }

    /** MainToolsDialogData: the open-shop tools (seed tools) as a grid, each opening its file. */
    Object toolsDialog(Request req) {
        JsonArray items = new JsonArray();
        for (JsonObject t : store.table("tools")) {
            String name = str(t, "fileName");
            if (name != null && name.contains(".")) name = name.substring(0, name.lastIndexOf('.'));
            JsonObject item = new JsonObject();
            item.addProperty("icon", str(t, "icon"));
            item.addProperty("name", name);
            item.add("link", webLink(str(t, "downloadUrl"), name));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", "开店工具");
        out.add("items", items);
        return out;
    }

    /** A web page's link (type 6) whose screen shows [title] (WebData's title in the params). */
    private static JsonObject webLink(String url, String title) {
        JsonObject l = link(LINK_WEB, null, url);
        JsonObject web = new JsonObject();
        web.addProperty("title", title);
        l.addProperty("params", web.toString());
        return l;
    }

    /** The portrait preference page: the seed's feature groups with their options. */
    Object portraitPrefConfig(Request req) {
        JsonObject out = settings("portraitPrefSettings").deepCopy();
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.table("portraitFeatures")) {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", str(g, "groupName"));
            JsonArray options = new JsonArray();
            for (JsonElement o : g.getAsJsonArray("options")) {
                JsonObject option = new JsonObject();
                option.addProperty("id", o.getAsJsonObject().get("id").getAsString());
                option.addProperty("name", o.getAsJsonObject().get("name").getAsString());
                option.addProperty("selected", false);
                options.add(option);
            }
            group.add("selectOptionList", options);
            groups.add(group);
        }
        out.add("selectOptionGroupList", groups);
        return out;
    }

    // ---- sharing ----

    /** What to share: the share config for the asked type, with the user's invite code in the page link. */
    Object appShare(Request req) {
        JsonObject cfg = settings("shareSettings").deepCopy();
        String code = req.user() != null ? inviteCodeOf(req.userId()) : null;
        String page = str(cfg, "url");
        if (page != null && code != null) cfg.addProperty("url", page + (page.contains("?") ? "&" : "?") + "inviteCode=" + code);
        // the link a person copies is the share page itself
        if (!cfg.has("link")) cfg.add("link", cfg.get("url"));
        cfg.addProperty("type", req.integer("type", (int) num(cfg, "type", 2)));
        if (req.params().size() > 0) cfg.add("appShareReqData", req.params().deepCopy());
        return cfg;
    }

    /** The poster image of the share settings, carrying the user's invite code. */
    Object createPoster(Request req) {
        String poster = str(settings("shareSettings"), "poster");
        if (poster == null) throw ApiError.notFound("share poster");
        return poster + (poster.contains("?") ? "&" : "?") + "inviteCode=" + inviteCodeOf(req.userId());
    }

    Object shareLog(Request req) {
        JsonObject row = req.params().deepCopy();
        row.addProperty("userId", req.user() != null ? req.userId() : null);
        store.insert("shareLogs", row);
        return true;
    }

    Object shareCode(Request req) {
        String id = req.str("reportInstanceId", req.str("id"));
        if (id == null) throw ApiError.badRequest("reportInstanceId is required");
        JsonObject out = new JsonObject();
        JsonObject r = store.byId("industryReports", id);
        out.addProperty("reportTitle", r != null ? str(r, "title") : null);
        out.addProperty("shareCode", inviteCodeOf(req.userId()) + id);
        out.addProperty("shareDescribe", "分享给好友，一起查看报告");
        out.addProperty("sharePic", r != null ? str(r, "coverImage") : null);
        out.addProperty("couponExist", false);
        out.addProperty("discount", 0);
        return out;
    }

    Object inviteCode(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("inviteCode", inviteCodeOf(req.userId()));
        out.addProperty("couponExist", false);
        out.addProperty("inviteExist", true);
        out.addProperty("inviteDescribe", "邀请好友注册");
        return out;
    }

    /** One code a user, made when first asked. */
    private String inviteCodeOf(String userId) {
        for (JsonObject r : store.ofUser("inviteCodes", userId)) return str(r, "code");
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("code", store.randomHex(3).toUpperCase());
        store.insert("inviteCodes", r);
        return str(r, "code");
    }

    // ---- live ----

    private JsonObject room(String id) {
        JsonObject r = store.byId("liveRooms", id);
        if (r == null) throw ApiError.notFound("live room " + id);
        return r;
    }

    private JsonObject liveRoom(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("liveId", str(r, "id"));
        o.addProperty("liveRoomName", str(r, "title"));
        o.addProperty("cover", str(r, "cover"));
        o.addProperty("icon", str(r, "icon"));
        o.addProperty("liveUrl", str(r, "liveUrl"));
        o.addProperty("peopleCnt", str(r, "peopleCnt"));
        o.add("status", r.get("status"));
        o.add("type", r.get("type"));
        return o;
    }

    Object liveCheck(Request req) {
        JsonObject r = room(req.require("liveId"));
        JsonObject out = new JsonObject();
        out.add("status", r.get("status"));
        out.add("liveRoomResp", liveRoom(r));
        JsonArray list = new JsonArray();
        for (JsonObject c : comments(str(r, "id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("content", str(c, "content"));
            o.addProperty("userName", str(c, "username"));
            list.add(o);
        }
        out.add("commentRespList", list);
        return out;
    }

    Object liveComment(Request req) {
        String roomId = req.require("roomId");
        room(roomId);
        addComment(req, roomId, req.require("content"));
        return true;
    }

    private List<JsonObject> comments(String roomOrSession) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("liveComments")) {
            if (roomOrSession.equals(str(c, "roomId"))) out.add(c);
        }
        out.sort((a, b) -> Double.compare(num(b, "id", 0), num(a, "id", 0)));
        return out;
    }

    private void addComment(Request req, String roomId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("liveComments"));
        c.addProperty("roomId", roomId);
        c.addProperty("userId", req.userId());
        String name = str(req.user(), "username"); // the playback's "name" is the video's title
        c.addProperty("username", name != null ? name : "用户" + req.userId());
        c.addProperty("avatar", str(req.user(), "avatar"));
        c.addProperty("content", content);
        c.addProperty("time", LocalDateTime.now(ZONE).format(TIME));
        store.insert("liveComments", c);
    }

    private JsonObject playbackRoom(String sessionId) {
        for (JsonObject r : store.table("liveRooms")) {
            if (sessionId.equals(str(r, "sessionId"))) return r;
        }
        throw ApiError.notFound("live playback " + sessionId);
    }

    Object playback(Request req) {
        JsonObject r = playbackRoom(req.require("sessionId"));
        JsonObject o = new JsonObject();
        o.add("id", r.get("sessionId"));
        o.addProperty("pageTitle", str(r, "title"));
        o.addProperty("title", str(r, "title"));
        o.addProperty("description", str(r, "description"));
        o.addProperty("commentHint", "说点什么…");
        o.addProperty("commentCountStr", countStr(comments(str(r, "sessionId")).size()));
        o.addProperty("videoUrl", str(r, "playbackUrl"));
        return o;
    }

    private static String countStr(int n) {
        return n >= 10000 ? String.format("%.1fw", n / 10000.0) : String.valueOf(n);
    }

    Object playbackComments(Request req) {
        String session = req.require("refId");
        playbackRoom(session);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : comments(session)) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.addProperty("username", str(c, "username"));
            o.addProperty("avatar", str(c, "avatar"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("time", str(c, "time"));
            o.addProperty("gmtCreate", str(c, "time"));
            o.addProperty("commentCount", 0);
            rows.add(o);
        }
        return Store.page(rows, req.page(), req.size(10));
    }

    Object addPlaybackComment(Request req) {
        String session = req.require("id");
        playbackRoom(session);
        addComment(req, session, req.require("content"));
        return true;
    }

    /** Subscribes the user to the room's next show; a second call answers false (already subscribed). */
    Object subscribe(Request req) {
        String id = req.str("liveId", req.str("id", req.str("sessionId")));
        if (id == null) throw ApiError.badRequest("id is required");
        if (!store.where("liveSubscriptions", r -> req.userId().equals(str(r, "userId")) && id.equals(str(r, "roomId"))).isEmpty()) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("roomId", id);
        store.insert("liveSubscriptions", row);
        return true;
    }

    // ---- brand promotion videos ----

    /** BrandVidFullData: the seed's brand videos (videos with a brandId), the asked one (brandPrimotionId) first; each links to its brand's page. */
    Object brandPromotions(Request req) {
        String first = req.str("brandPrimotionId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            JsonObject b = v.has("brandId") && !v.get("brandId").isJsonNull() ? store.byId("brands", str(v, "brandId")) : null;
            if (b == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("brandPrimotionId", Long.parseLong(str(v, "id")));
            o.addProperty("brandCode", str(b, "id"));
            o.addProperty("brandName", str(b, "name"));
            o.addProperty("brandLogoUrl", str(b, "logo"));
            o.addProperty("categoryStr", str(b, "category"));
            o.addProperty("shopCount", str(b, "shopNum"));
            o.addProperty("brandVideoIntroduction", str(b, "intro"));
            o.addProperty("videoTittle", str(v, "title"));
            o.addProperty("brandVideoUrl", str(v, "url"));
            o.addProperty("heatIndex", (long) num(v, "likes", 0));
            o.add("brandDetailLink", link(5, str(b, "id"), "SKU_INFO_PAGE"));
            o.add("brandLink", o.get("brandDetailLink"));
            rows.add(first.equals(str(v, "id")) ? 0 : rows.size(), o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("isSub", false);
        out.add("list", Store.array(rows));
        return out;
    }

    /** VidStsData: a play token for the video service, issued to the user for an hour and kept. */
    Object vodToken(Request req) {
        JsonObject t = new JsonObject();
        t.addProperty("accessKeyId", "stub-vod-" + req.userId());
        t.addProperty("accessKeySecret", store.randomHex(16));
        t.addProperty("securityToken", store.randomHex(32));
        t.addProperty("requestId", store.randomHex(8));
        t.addProperty("durationSeconds", 3600);
        t.addProperty("expiration", LocalDateTime.now(ZONE).plusHours(1).format(TIME));
        JsonObject kept = t.deepCopy();
        kept.addProperty("userId", req.userId());
        store.insert("vodTokens", kept);
        return t;
    }

    // ---- upload ----

    /** OssInfo / ObsInfo: the storage endpoint is this server (ObjectStorage; host + "/" + objectKey is the file's address); the policy is kept for the storage to check. */
    Object uploadPolicy(Request req) {
        JsonObject o = new JsonObject();
        String base = server.baseUrl();
        String host = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        o.addProperty("endpoint", host);
        o.addProperty("host", host + "/" + ObjectStorage.BUCKET);
        o.addProperty("bucketName", ObjectStorage.BUCKET);
        o.addProperty("dir", "u" + req.userId());
        o.addProperty("accessKeyId", "stub-" + req.userId());
        o.addProperty("ossAccessKeySecret", store.randomHex(8));
        JsonObject kept = o.deepCopy();
        kept.addProperty("userId", req.userId());
        store.insert("uploadPolicies", kept);
        return o;
    }

    /** A one-row seed table of settings (home titles and default city, share texts). */
    private JsonObject settings(String table) {
        List<JsonObject> rows = store.table(table);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static JsonObject link(int type, String id, String url) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("id", id);
        l.addProperty("url", url);
        return l;
    }
}
