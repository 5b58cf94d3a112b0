// Stand-in for the app's own backend (HttpHandler.appUrl): the brand introduction and purchase screens' endpoints
// (com/rendazo/sscm/http/API.kt): getSkuInfo, settlement / settlementV4-V6, getVipInfo, getDiscountPackageList,
// getReceiveCouponList, receiveCoupon, getNewUserCoupon, getBrandPage, getBrandCategories, joinIntention /
// submitBrandIntent, sscmPay, getServiceProductCard, getServiceProductCardList, submitServiceIntent, the brand main
// page's shop-count ranges, the pre-check of a goods marked needCheck, the business-area recommendation (10142), and
// the AB_TEST and SKU_INFO_LINK links' getABTestUrl and getSkuInfoUrl.
// Goods, VIP goods, packages, coupons and service cards come from the seed ("skuGoods", "vipGoods",
// "discountPackages", "coupons", "serviceCards", "brands"). Payment can't be had here: sscmPay refuses to pay the
// order it names, which stays unpaid (OrderEndpoints.UNPAID), and nothing makes a user a member.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.StubServer.Auth;

/**
 * Routes are bound to handlers by register, which also sets the shared store, so register must run
 * before any handler is called. Handlers look up seed rows by the request's id (goods() throws a
 * not-found ApiError for an unknown goods), build Gson objects, and use price() to show whole
 * amounts without decimals and others to two places. Writes only add rows: coupon receipts, join
 * and service intents, free reports, asked questions and fence recommendations. Refusals come back
 * as ApiError codes 3001, 4003 and 4004. The free report is left when the goods allows one and the
 * user has no "free" report of it. benefitLink also counts bought reports (the package counts of
 * paid orders, less the user's "paid" reports) to pick the fill-in page or the buy page.
 */
public class BrandEndpoints implements StubServer.Endpoints {

    /** PayWayData.Type: 1 Alipay, 2 WeChat. */
    static final int ALIPAY = 1;
    static final int WXPAY = 2;
    static final int COUPON_GONE = 3001;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v450/question/stdQuestionCnf/{goodsId}", Auth.OPTIONAL, this::skuInfo);
        s.post("app/v3/order/settlement", Auth.REQUIRED, req -> settlement(req, false));
        s.post("app/v4/order/settlement", Auth.REQUIRED, req -> settlement(req, false));
        s.post("app/v5/order/settlement", Auth.REQUIRED, req -> settlement(req, false));
        s.post("app/v6/order/settlement", Auth.REQUIRED, req -> settlement(req, true));
        s.get("app/v3/member/vipGoodsInfo", Auth.REQUIRED, this::vipInfo);
        s.get("app/v3/member/getBackInfo", Auth.REQUIRED, this::vipBackInfo);
        s.get("app/v1/question/stdQuestionPkg/page", Auth.OPTIONAL, this::discountPackages);
        s.post("app/v11/question/listCoupon/{goodsId}", Auth.REQUIRED, this::couponList);
        s.post("app/v1/coupon/produce/receive", Auth.REQUIRED, this::receiveCoupon);
        s.get("app/v1/coupon/newUser", Auth.REQUIRED, this::newUserCoupon);
        s.post("app/v5/joinBrand/fuxiBrand/page", Auth.OPTIONAL, this::brandPage);
        s.post("app/v1/joinBrand/list", Auth.OPTIONAL, this::brandCategories);
        s.get("app/v2/joinBrand/getCategory", Auth.REQUIRED, this::brandCategoryTree);
        s.post("app/v5/joinBrand/getBrandIndex", Auth.OPTIONAL, this::brandIndex);
        s.post("app/v1/joinIntention/add", Auth.REQUIRED, this::joinIntention);
        s.post("app/v1/order/pay", Auth.REQUIRED, this::sscmPay);
        s.post("app/v1/customer/getSignalCard", Auth.OPTIONAL, this::serviceCard);
        s.post("app/v2/customer/card", Auth.OPTIONAL, this::serviceCardList);
        s.get("app/v492/question/stdQuestionCnf/{id}", Auth.REQUIRED, this::brandInfo);
        s.get("app/v492/question/getInputById/{id}", Auth.REQUIRED, this::skuFillPage);
        s.post("app/v450/question/free/add", Auth.REQUIRED, this::freeReport);
        s.get("app/v2/customer/item/{code}", Auth.OPTIONAL, this::serviceCardCategories);
        s.get("app/v10/question/stdQuestionCnf/detail/{id}", Auth.OPTIONAL, this::brandDetailUniversal);
        s.get("app/v400/question/stdQuestionCnf/{id}", Auth.OPTIONAL, this::brandDetailECommerceV3);
        s.post("app/v1/marketservice/userinfo/save", Auth.REQUIRED, this::serviceIntent);
        s.post("app/v6/question/addQuestion", Auth.REQUIRED, this::addQuestion);
        s.get("app/v5/joinBrand/getShopSelect", Auth.REQUIRED, this::shopCountRanges);
        s.post("app/v1/report/checkData", Auth.REQUIRED, this::checkData);
        s.post("app/v1/business/fence/recommend/getInfo", Auth.REQUIRED, this::fenceRecommend);
        // the AB_TEST and SKU_INFO_LINK links: a goods' page, and its next page by what the user holds of it
        s.get("app/v1/abtest/getLinkBySignV450/{goodsId}", Auth.REQUIRED, req -> nextLink(goods(req.require("goodsId"))).get("link"));
        s.get("app/v1/abtest/getLinkByBenefitV492/{goodsId}", Auth.REQUIRED, this::benefitLink);
    }

    private JsonObject goods(String goodsId) {
        JsonObject g = store.byId("skuGoods", goodsId);
        if (g == null) throw ApiError.notFound("goods " + goodsId);
        return g;
    }

    private static JsonObject link(int type, String url, String params) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("url", url);
        if (params != null) l.addProperty("params", params);
        return l;
    }

    private static JsonObject column(String name, String url) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.add("link", link(HomeEndpoints.LINK_WEB, url, null));
        return c;
    }

    /** BrandIntroPageDataV4. */
    Object skuInfo(Request req) {
        JsonObject g = goods(req.require("goodsId"));
        JsonObject out = new JsonObject();
        out.addProperty("goodsId", str(g, "id"));
        out.addProperty("goodsName", str(g, "name"));
        out.addProperty("goodsIntroduce", str(g, "intro"));
        out.addProperty("backgroundUrl", str(g, "image"));
        out.addProperty("url", str(g, "image"));
        out.addProperty("video", str(g, "video"));
        out.add("tags", g.get("tags"));
        out.add("tips", g.get("tips"));
        out.add("detailLink", link(HomeEndpoints.LINK_WEB, "#/charts/" + str(g, "id"), null));
        out.add("link", link(5, "SKU_FILL_INFO_PAGE", "{\"id\":" + str(g, "id") + "}"));
        return out;
    }

    private static JsonObject payWays() {
        JsonObject payObj = new JsonObject();
        payObj.addProperty("title", "支付方式");
        JsonArray list = new JsonArray();
        JsonObject ali = new JsonObject();
        ali.addProperty("name", "支付宝");
        ali.addProperty("type", ALIPAY);
        JsonObject wx = new JsonObject();
        wx.addProperty("name", "微信支付");
        wx.addProperty("type", WXPAY);
        list.add(ali);
        list.add(wx);
        payObj.add("payList", list);
        return payObj;
    }

    private static String price(double p) {
        return p == Math.rint(p) ? String.valueOf((long) p) : String.format(java.util.Locale.ROOT, "%.2f", p);
    }

    /** PaySettlementModuleItemData of a package (n reports) or a VIP good. */
    private static JsonObject item(JsonObject row, boolean vip) {
        JsonObject it = new JsonObject();
        double p = num(row, "price", 0);
        int cnt = (int) num(row, "cnt", 1);
        it.addProperty("goodsId", Long.parseLong(str(row, "id")));
        it.addProperty("name", str(row, "name"));
        it.addProperty("pricePre", "¥");
        it.addProperty("price", price(p));
        it.addProperty("cnt", cnt);
        it.addProperty("pre", vip ? "" : "共");
        it.addProperty("suffix", vip ? "" : "份");
        it.addProperty("countSuffix", vip ? "" : "份");
        it.addProperty("avgPrice", price(p / Math.max(1, cnt)));
        it.addProperty("desc", str(row, "desc"));
        it.addProperty("tag", str(row, "tag"));
        it.add("labels", row.has("labels") ? row.get("labels") : new JsonArray());
        if (row.has("promote")) it.add("stdQuestionCnfAdd", promote(row, p));
        return it;
    }

    /** VipPromoteData: the row's seed "promote" (its goods id, discount rate, countDown ms) as the offer shown on leaving its payment. */
    private static JsonObject promote(JsonObject row, double p) {
        JsonObject pr = row.getAsJsonObject("promote");
        double rate = num(pr, "rate", 1);
        String now = price(p * rate);
        String saved = "¥" + price(p - p * rate);
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(str(pr, "id")));
        o.addProperty("name", str(row, "name"));
        o.addProperty("price", now);
        o.addProperty("countDown", (int) num(pr, "countDown", 0));
        o.addProperty("firstContent", "限时特惠 ");
        o.addProperty("discount", price(rate * 10) + "折");
        o.addProperty("secondContent", price(rate * 10) + "折");
        o.addProperty("discountInfo", "立省" + saved);
        o.addProperty("discountPrice", saved);
        return o;
    }

    /** PaySettlementData for the goods in the body: its packages, the VIP goods and the two pay ways. */
    Object settlement(Request req, boolean newPayView) {
        JsonObject g = goods(req.require("goodsId"));
        JsonObject out = new JsonObject();
        out.addProperty("title", str(g, "name"));
        out.addProperty("buttonText", "立即支付");
        out.addProperty("payablePricePre", "¥");
        JsonArray pkgs = new JsonArray();
        double first = -1;
        JsonArray ids = g.has("packages") ? g.getAsJsonArray("packages") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = store.byId("discountPackages", id.getAsString());
            if (p == null) continue;
            if (first < 0) first = num(p, "price", 0);
            pkgs.add(item(p, false));
        }
        out.addProperty("payable", price(Math.max(first, 0)));
        JsonObject pkgInfo = new JsonObject();
        pkgInfo.addProperty("title", "选择套餐");
        pkgInfo.addProperty("type", "pkg");
        pkgInfo.add("items", pkgs);
        out.add("pkgInfo", pkgInfo);
        JsonArray vips = new JsonArray();
        for (JsonObject v : store.table("vipGoods")) vips.add(item(v, true));
        JsonObject vipInfo = new JsonObject();
        vipInfo.addProperty("title", "开通会员");
        vipInfo.addProperty("type", "vip");
        vipInfo.add("more", column("会员权益", "#/vip/benefits"));
        vipInfo.add("items", vips);
        out.add("vipInfo", vipInfo);
        out.add("payObj", payWays());
        out.addProperty("payMode", 1);
        out.addProperty("stdQuestionId", Long.parseLong(str(g, "id")));
        out.addProperty("goodsId", str(g, "id"));
        out.addProperty("input", req.rawBody);
        out.addProperty("desc", str(g, "intro"));
        out.add("vipAgreement", column("《会员服务协议》", "#/agreement/vip"));
        out.add("payAgreement", column("《付费服务协议》", "#/agreement/pay"));
        out.addProperty("isNewPayView", newPayView);
        return out;
    }

    /** AppVipPayData: the VIP goods and pay ways. */
    Object vipInfo(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("title", "开通会员");
        out.addProperty("buttonText", "立即开通");
        out.addProperty("payablePricePre", "¥");
        out.addProperty("payMode", "1");
        out.add("payObj", payWays());
        JsonArray items = new JsonArray();
        for (JsonObject v : store.table("vipGoods")) {
            JsonObject it = item(v, true);
            it.addProperty("id", Long.parseLong(str(v, "id")));
            it.addProperty("title", str(v, "name"));
            it.addProperty("payPrice", price(num(v, "price", 0)));
            items.add(it);
        }
        JsonObject module = new JsonObject();
        module.addProperty("title", "会员套餐");
        module.add("more", column("会员权益", "#/vip/benefits"));
        module.add("items", items);
        JsonArray modules = new JsonArray();
        modules.add(module);
        out.add("moduleResps", modules);
        out.addProperty("desc", "开通前请阅读并同意");
        out.add("vipAgreement", column("《会员服务协议》", "#/agreement/vip"));
        out.add("payAgreement", column("《付费服务协议》", "#/agreement/pay"));
        return out;
    }

    /**
     * AppVipPayBackInfoData: the offer VipPayDialog shows on leaving, from the first VIP goods with a seed "back"
     * (its picture, and the goods under the offer's name at price x rate). None for a member.
     */
    Object vipBackInfo(Request req) {
        if (num(req.user(), "memberEndTime", 0) > System.currentTimeMillis()) return null;
        for (JsonObject v : store.table("vipGoods")) {
            if (!v.has("back")) continue;
            JsonObject back = v.getAsJsonObject("back");
            JsonObject goods = item(v, true);
            goods.addProperty("id", Long.parseLong(str(v, "id")));
            goods.addProperty("name", str(back, "name"));
            goods.addProperty("title", str(back, "name"));
            goods.addProperty("payPrice", price(num(v, "price", 0) * num(back, "rate", 1)));
            JsonObject out = new JsonObject();
            out.addProperty("image", str(back, "image"));
            out.add("memberGoods", goods);
            return out;
        }
        return null;
    }

    /** DiscountPackageResultData (current, size, total, data) with "current"/"size" from the query. */
    Object discountPackages(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("discountPackages")) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Long.parseLong(str(p, "id")));
            d.addProperty("name", str(p, "name"));
            d.addProperty("cover", str(p, "cover"));
            d.addProperty("exchangeTimes", (int) num(p, "cnt", 1));
            d.addProperty("price", price(num(p, "originalPrice", num(p, "price", 0))));
            d.addProperty("salePrice", price(num(p, "price", 0)));
            d.addProperty("remark", str(p, "desc"));
            d.add("link", link(6, "#/pay/pkg/" + str(p, "id"), null));
            rows.add(d);
        }
        return Store.page(rows, req.integer("current", 1), req.size(10));
    }

    private boolean received(String userId, String couponId) {
        return !store.where("couponReceipts", r -> userId.equals(str(r, "userId")) && couponId.equals(str(r, "couponId"))).isEmpty();
    }

    /** ReceiveCouponData of one seed coupon, with status 1 once the user has it. */
    private JsonObject coupon(JsonObject c, Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("couponId", Long.parseLong(str(c, "id")));
        out.addProperty("couponName", str(c, "name"));
        out.addProperty("type", (int) num(c, "type", 1));
        out.addProperty("pricePre", "¥");
        out.addProperty("discountAmount", price(num(c, "amount", 0)));
        out.addProperty("ruleTitle", str(c, "rule"));
        out.addProperty("ruleDesc", str(c, "rule"));
        out.addProperty("validityTime", str(c, "validity"));
        out.addProperty("status", received(req.userId(), str(c, "id")) ? 1 : 0);
        return out;
    }

    /** Coupons that apply to the goods (no "goodsIds" = all goods). */
    Object couponList(Request req) {
        String goodsId = req.require("goodsId");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("coupons")) {
            if (c.has("goodsIds") && !c.get("goodsIds").toString().contains("\"" + goodsId + "\"")) continue;
            if (c.has("newUserOnly") && c.get("newUserOnly").getAsBoolean()) continue;
            out.add(coupon(c, req));
        }
        return out;
    }

    Object receiveCoupon(Request req) {
        String couponId = req.require("couponId");
        JsonObject c = store.byId("coupons", couponId);
        if (c == null) throw ApiError.notFound("coupon " + couponId);
        if (received(req.userId(), couponId)) throw ApiError.refused(COUPON_GONE, "已领取过该优惠券");
        JsonObject r = new JsonObject();
        r.addProperty("userId", req.userId());
        r.addProperty("couponId", couponId);
        store.insert("couponReceipts", r);
        return true;
    }

    /** The new-user coupons the user has not received yet (null when none is left). */
    Object newUserCoupon(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("coupons")) {
            if (!c.has("newUserOnly") || !c.get("newUserOnly").getAsBoolean()) continue;
            if (received(req.userId(), str(c, "id"))) continue;
            list.add(coupon(c, req));
        }
        if (list.isEmpty()) return null;
        JsonObject out = new JsonObject();
        out.add("coupons", list);
        return out;
    }

    /** BrandCardInfoData pages of the seed brands, by keyword and category code. */
    Object brandPage(Request req) {
        String key = req.str("keyword") != null ? req.str("keyword") : req.str("brandName");
        List<JsonObject> rows = Store.matching(store.table("brands"), key, "name", "category");
        rows = Store.equal(rows, "category", req.str("categoryCode"));
        String picked = req.str("categoryTagsL1");
        if (picked != null) rows.removeIf(b -> !java.util.Arrays.asList(picked.split(",")).contains(str(b, "category")));
        // The 门店数 filter's range (getShopSelect): either bound may be left open.
        double min = req.integer("minShopCount", Integer.MIN_VALUE), max = req.integer("maxShopCount", Integer.MAX_VALUE);
        rows.removeIf(b -> num(b, "shopNum", 0) < min || num(b, "shopNum", 0) > max);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("brandCode", str(b, "id"));
            c.addProperty("brandName", str(b, "name"));
            c.addProperty("logoUrl", str(b, "logo"));
            c.addProperty("shopCount", str(b, "shopNum"));
            c.addProperty("categoryTagsL3Name", str(b, "category"));
            c.addProperty("financing", (long) num(b, "investMin", 0) + "-" + (long) num(b, "investMax", 0) + "万");
            JsonObject locate = link(5, "BRAND_JOIN_LOCATE", "{\"brandCode\":\"" + str(b, "id") + "\"}");
            locate.addProperty("id", store.config("brandJoinGoodsId", null));
            c.add("link", locate);
            out.add(c);
        }
        return Store.page(out, req.integer("current", req.page()), req.size(10));
    }

    /** BrandIndexData of the brand main page: the three brands with the most shops as hot searches; newest first. */
    Object brandIndex(Request req) {
        List<JsonObject> brands = new ArrayList<>(store.table("brands"));
        brands.sort((a, b) -> Double.compare(num(b, "shopNum", 0), num(a, "shopNum", 0)));
        JsonArray hot = new JsonArray();
        for (JsonObject b : brands.subList(0, Math.min(3, brands.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("keyWorld", str(b, "name"));
            h.addProperty("image", str(b, "logo"));
            hot.add(h);
        }
        JsonObject out = new JsonObject();
        out.add("hotSearches", hot);
        out.addProperty("defOrderType", 1);
        return out;
    }

    /** BrandCategoryItemData tree of the brand main page's category filter: the seed brands' categories, one level. */
    Object brandCategoryTree(Request req) {
        java.util.Set<String> categories = new java.util.LinkedHashSet<>();
        for (JsonObject b : store.table("brands")) categories.add(str(b, "category"));
        JsonArray out = new JsonArray();
        for (String name : categories) {
            JsonObject c = new JsonObject();
            c.addProperty("id", out.size() + 1);
            c.addProperty("code", name);
            c.addProperty("name", name);
            c.addProperty("level", 1);
            c.add("list", new JsonArray());
            out.add(c);
        }
        return out;
    }

    /** BrandCategoryData: the seed brands grouped by category. */
    Object brandCategories(Request req) {
        java.util.LinkedHashMap<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject b : store.table("brands")) {
            JsonObject g = new JsonObject();
            g.addProperty("code", str(b, "id"));
            g.addProperty("name", str(b, "name"));
            g.addProperty("logo", str(b, "logo"));
            g.addProperty("categoryName", str(b, "category"));
            g.addProperty("shopNum", (int) num(b, "shopNum", 0));
            groups.computeIfAbsent(str(b, "category"), k -> new JsonArray()).add(g);
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, brands) -> {
            // BrandGroupData: one index group ("#": the seed has no pinyin) holding the category's brands.
            JsonObject group = new JsonObject();
            group.addProperty("key", "#");
            group.add("brandLists", brands);
            JsonArray groupList = new JsonArray();
            groupList.add(group);
            JsonObject c = new JsonObject();
            c.addProperty("categoryName", name);
            c.addProperty("categoryCode", name);
            c.add("brands", groupList);
            out.add(c);
        });
        return out;
    }

    Object joinIntention(Request req) {
        JsonObject row = req.params().deepCopy();
        row.addProperty("userId", req.userId());
        store.insert("joinIntentions", row);
        return null;
    }

    /** The web page's pay call for one of the user's orders: no payment can be had here, so it stays unpaid. */
    Object sscmPay(Request req) {
        String orderNo = req.require("orderNo");
        if (store.ofUser("orders", req.userId()).stream().noneMatch(o -> orderNo.equals(str(o, "orderNo")))) {
            throw ApiError.notFound("order " + orderNo);
        }
        throw ApiError.refused(OrderEndpoints.NOT_PAID, "支付未完成，订单未支付");
    }

    private static JsonObject card(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("id", Long.parseLong(str(c, "id")));
        if (!out.has("show")) out.addProperty("show", 1);
        return out;
    }

    /** ServiceProductCardData of the card the body names (id, else code). */
    Object serviceCard(Request req) {
        for (JsonObject c : store.table("serviceCards")) {
            if (str(c, "id").equals(req.str("id")) || str(c, "categoryCode").equals(req.str("code"))) return card(c);
        }
        throw ApiError.notFound("service card " + req.str("id", req.str("code")));
    }

    /** ServiceProductCardListResultData: a page of cards of a category. */
    Object serviceCardList(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.equal(store.table("serviceCards"), "categoryCode", req.str("code", req.str("categoryCode")))) rows.add(card(c));
        return Store.page(rows, req.integer("current", req.page()), req.size(10));
    }

    Object serviceIntent(Request req) {
        JsonObject row = req.params().deepCopy();
        row.addProperty("userId", req.userId());
        store.insert("serviceIntents", row);
        return null;
    }

    /** ServiceProductCardCategoryData list of a popup (CUSTOMER_GOODS, CUSTOMER_REPORT): seed "serviceCardCategories". */
    Object serviceCardCategories(Request req) {
        List<JsonObject> rows = Store.equal(store.table("serviceCardCategories"), "entry", req.require("code"));
        if (rows.isEmpty()) throw ApiError.notFound("service card popup " + req.str("code"));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(str(c, "id")));
            o.addProperty("code", str(c, "code"));
            o.addProperty("name", str(c, "name"));
            out.add(o);
        }
        return out;
    }

    /** The goods' packages (seed "discountPackages" by the goods' "packages" ids). */
    private List<JsonObject> packagesOf(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = g.has("packages") ? g.getAsJsonArray("packages") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = store.byId("discountPackages", id.getAsString());
            if (p != null) out.add(p);
        }
        return out;
    }

    private static JsonObject banner(String type, String url, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("url", url);
        b.addProperty("cover", url);
        b.addProperty("name", name);
        return b;
    }

    /** The goods' image and video as top banners (BrandIntroductionPageBannerData). */
    private static JsonArray topBanners(JsonObject g) {
        JsonArray out = new JsonArray();
        if (str(g, "image") != null) out.add(banner("image", str(g, "image"), str(g, "name")));
        if (str(g, "video") != null) out.add(banner("video", str(g, "video"), str(g, "name")));
        return out;
    }

    /** The buy link of a goods page (BrandIntroductionPageLinkData): its introduction and purchase, SKU_INFO_PAGE. */
    private static JsonObject nextLink(JsonObject g) {
        JsonObject buy = link(5, "SKU_INFO_PAGE", null);
        buy.addProperty("id", str(g, "id"));
        JsonObject next = new JsonObject();
        next.addProperty("title", "立即购买");
        next.add("link", buy);
        return next;
    }

    /** BrandIntroductionPageData of a goods: its name and the cheapest of its packages (sale and original price). */
    Object brandDetailUniversal(Request req) {
        Object report = ReportEndpoints.questionDetail(store, req);
        if (report != null) return report;
        JsonObject g = goods(req.require("id"));
        JsonObject cheapest = null;
        JsonArray bottom = new JsonArray();
        for (JsonObject p : packagesOf(g)) {
            if (cheapest == null || num(p, "price", 0) < num(cheapest, "price", 0)) cheapest = p;
            bottom.add(banner("image", str(p, "cover"), str(p, "name")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(str(g, "id")));
        out.addProperty("name", str(g, "name"));
        out.addProperty("remark", str(g, "intro"));
        out.addProperty("cover", str(g, "image"));
        if (cheapest != null) {
            out.addProperty("pricePre", "¥");
            out.addProperty("price", price(num(cheapest, "price", 0)));
            out.addProperty("salePrice", price(num(cheapest, "originalPrice", 0)));
            out.addProperty("priceSuffix", "/" + (int) num(cheapest, "cnt", 1) + "份");
        }
        out.addProperty("buyNumberFormatter", store.where("orders", o -> o.has("request") && str(g, "id").equals(str(o.getAsJsonObject("request"), "goodsId"))).size() + "人已购买");
        out.add("bannerResList", topBanners(g));
        out.add("bottomBannerList", bottom);
        out.add("nextLink", nextLink(g));
        return out;
    }

    /**
     * BrandIntroductionPageDataECommerceV3 of a goods: its banners, the cheapest package's price, the goods' intro,
     * the questions asked on it (seed "aigcQuestions" by goodsId, with their first answer) and its package covers.
     */
    Object brandDetailECommerceV3(Request req) {
        JsonObject g = goods(req.require("id"));
        String id = str(g, "id");
        JsonObject cheapest = null;
        JsonArray covers = new JsonArray();
        for (JsonObject p : packagesOf(g)) {
            if (cheapest == null || num(p, "price", 0) < num(cheapest, "price", 0)) cheapest = p;
            JsonObject img = new JsonObject();
            img.addProperty("url", str(p, "cover"));
            covers.add(img);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(id));
        out.addProperty("recite", str(g, "intro"));
        JsonObject top = new JsonObject();
        top.add("bannerResList", topBanners(g));
        out.add("banner", top);
        JsonObject priceInfo = new JsonObject();
        priceInfo.addProperty("title", str(g, "name"));
        if (cheapest != null) {
            priceInfo.addProperty("pricePre", "¥");
            priceInfo.addProperty("showPrice", price(num(cheapest, "price", 0)));
            priceInfo.addProperty("priceSuffix", "/" + (int) num(cheapest, "cnt", 1) + "份");
        }
        out.add("priceInfo", priceInfo);
        JsonArray qa = new JsonArray();
        for (JsonObject q : Store.equal(store.table("aigcQuestions"), "goodsId", id)) {
            JsonObject item = new JsonObject();
            item.addProperty("questionName", str(q, "userName"));
            item.addProperty("question", str(q, "content"));
            JsonArray answers = q.getAsJsonArray("answers");
            if (answers != null && answers.size() > 0) {
                item.addProperty("answerName", str(answers.get(0).getAsJsonObject(), "userName"));
                item.addProperty("answer", str(answers.get(0).getAsJsonObject(), "content"));
            }
            qa.add(item);
        }
        JsonArray modules = new JsonArray();
        JsonObject qaModule = new JsonObject();
        qaModule.addProperty("type", "question_and_answer_content");
        qaModule.addProperty("title", "大家都在问");
        qaModule.add("questionAnswer", qa);
        modules.add(qaModule);
        JsonObject images = new JsonObject();
        images.addProperty("type", "image_list");
        images.add("images", covers);
        modules.add(images);
        out.add("dataList", modules);
        out.add("nextLink", nextLink(g));
        return out;
    }

    /** Whether the user already had the goods' one free report. */
    private boolean usedFreeReport(String userId, String goodsId) {
        return !store.where("reports", r -> String.valueOf(userId).equals(str(r, "userId"))
                && goodsId.equals(str(r, "goodsId")) && "free".equals(str(r, "source"))).isEmpty();
    }

    /** SkuFillInfoPageData: the goods' condition inputs (seed "inputs"); the free report only while unused. */
    Object skuFillPage(Request req) {
        JsonObject g = goods(req.require("id"));
        String id = str(g, "id");
        JsonObject out = new JsonObject();
        out.addProperty("button", "立即生成");
        out.addProperty("desc", str(g, "intro"));
        out.addProperty("needCheck", g.has("needCheck") && g.get("needCheck").getAsBoolean());
        out.addProperty("isBenefit", freeReportLeft(g, req.userId()));
        JsonObject buy = link(5, "SKU_INFO_PAGE", null);
        buy.addProperty("id", id);
        out.add("link", buy);
        JsonObject cfg = new JsonObject();
        cfg.addProperty("id", Long.parseLong(id));
        cfg.addProperty("name", str(g, "name"));
        cfg.addProperty("pageTitle", "填写开店条件");
        cfg.addProperty("buttonText", "立即生成");
        cfg.add("inputList", g.has("inputs") ? g.get("inputs") : new JsonArray());
        out.add("reportItemConfigRes", cfg);
        return out;
    }

    /** The free report of a goods (AddQuestionData): kept in the user's "reports"; refused once used. */
    Object freeReport(Request req) {
        JsonObject g = goods(req.require("goodsId"));
        String id = str(g, "id");
        if (!freeReportLeft(g, req.userId())) throw ApiError.refused(4003, "免费报告已领取，请购买后生成");
        long reportId = store.nextId("reports");
        JsonObject child = new JsonObject();
        child.addProperty("title", str(g, "name"));
        child.addProperty("reportId", reportId);
        child.addProperty("content", req.rawBody);
        child.add("reportLink", link(6, "#/charts/" + reportId, null));
        JsonArray children = new JsonArray();
        children.add(child);
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(reportId));
        r.addProperty("userId", req.userId());
        r.addProperty("goodsId", id);
        r.addProperty("source", "free");
        r.addProperty("poiName", str(g, "name"));
        r.addProperty("type", 1);
        r.addProperty("createTime", System.currentTimeMillis());
        r.add("link", link(6, "#/charts/" + reportId, null));
        r.add("reportAssts", children);
        store.insert("reports", r);
        JsonObject out = new JsonObject();
        out.addProperty("reportInstanceId", reportId);
        out.addProperty("waitTime", 1);
        out.addProperty("type", 1);
        out.add("link", link(6, "#/charts/" + reportId, null));
        return out;
    }

    /** A goods gives one free report (unless the seed says "free": false) that a user has not had yet. */
    private boolean freeReportLeft(JsonObject g, String userId) {
        return !(g.has("free") && !g.get("free").getAsBoolean()) && !usedFreeReport(userId, str(g, "id"));
    }

    /** SKU_INFO_LINK: the goods' fill-in page while the user has a free or a bought report of it left, else its buy page. */
    Object benefitLink(Request req) {
        JsonObject g = goods(req.require("goodsId"));
        if (!freeReportLeft(g, req.userId()) && boughtReportsLeft(g, req.userId()) <= 0) return nextLink(g).get("link");
        JsonObject fill = link(5, "SKU_FILL_INFO_PAGE", null);
        fill.addProperty("id", str(g, "id"));
        return fill;
    }

    /** The reports of the goods' packages that the user's paid orders bought, less the paid reports of it the user had. */
    private int boughtReportsLeft(JsonObject g, String userId) {
        int bought = 0;
        for (JsonObject p : packagesOf(g)) {
            for (JsonObject o : store.ofUser("orders", userId)) {
                if (num(o, "status", 0) == OrderEndpoints.PAID && o.has("request")
                        && str(p, "id").equals(str(o.getAsJsonObject("request"), "stdQuestionId"))) bought += (int) num(p, "cnt", 1);
            }
        }
        return bought - store.where("reports", r -> userId.equals(str(r, "userId")) && str(g, "id").equals(str(r, "goodsId"))
                && "paid".equals(str(r, "source"))).size();
    }

    /** BrandInfoData of the V4 introduction: the goods, its conditions, the free report while left, the next (buy) button. */
    Object brandInfo(Request req) {
        JsonObject g = goods(req.require("id"));
        JsonObject out = new JsonObject();
        out.addProperty("goodsId", str(g, "id"));
        out.addProperty("goodsName", str(g, "name"));
        out.addProperty("desc", str(g, "intro"));
        out.addProperty("button", "立即购买");
        out.addProperty("isBenefit", freeReportLeft(g, req.userId()));
        JsonObject next = new JsonObject();
        next.addProperty("title", "立即购买");
        next.addProperty("icon", str(g, "image"));
        next.add("link", link(5, "SKU_FILL_INFO_PAGE", null));
        out.add("link", next);
        JsonObject cfg = new JsonObject();
        cfg.addProperty("id", Long.parseLong(str(g, "id")));
        cfg.addProperty("name", str(g, "name"));
        cfg.addProperty("pageTitle", "填写开店条件");
        cfg.add("inputList", g.has("inputs") ? g.get("inputs") : new JsonArray());
        out.add("reportItemConfigRes", cfg);
        return out;
    }

    /** QuestionDialog's question about a goods: kept with the AIGC home's questions ("aigcQuestions"), unanswered. */
    Object addQuestion(Request req) {
        String text = req.require("question");
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(store.nextId("aigcQuestions")));
        q.addProperty("content", text);
        q.addProperty("goodsId", req.str("goodsId"));
        q.addProperty("timestamp", System.currentTimeMillis());
        q.addProperty("userId", req.userId());
        q.addProperty("userName", str(req.user(), "username"));
        q.add("answers", new JsonArray());
        store.insert("aigcQuestions", q);
        return true;
    }

    /**
     * The brand main page's 门店数 ranges (BrandShopNumItemData): "不限", then each step between the bounds of
     * SHOP_COUNT_STEPS that holds at least one seed brand, so that no range lists nothing.
     */
    Object shopCountRanges(Request req) {
        JsonArray out = new JsonArray();
        out.add(shopRange("不限", null, null));
        for (int i = 0; i <= SHOP_COUNT_STEPS.length; i++) {
            Integer lo = i == 0 ? null : SHOP_COUNT_STEPS[i - 1], hi = i == SHOP_COUNT_STEPS.length ? null : SHOP_COUNT_STEPS[i] - 1;
            boolean any = false;
            for (JsonObject b : store.table("brands")) {
                double n = num(b, "shopNum", 0);
                any |= (lo == null || n >= lo) && (hi == null || n <= hi);
            }
            if (!any) continue;
            String name = lo == null ? SHOP_COUNT_STEPS[0] + "家以下" : hi == null ? lo + "家及以上" : lo + "-" + hi + "家";
            out.add(shopRange(name, lo, hi));
        }
        return out;
    }

    private static final int[] SHOP_COUNT_STEPS = {100, 300, 500, 1000};

    private static JsonObject shopRange(String name, Integer min, Integer max) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("minShopCount", min);
        r.addProperty("maxShopCount", max);
        return r;
    }

    /** A JSON object field of the body, also when the app sent it as JSON text. */
    private static JsonObject obj(Request req, String name) {
        JsonElement e = req.params().get(name);
        if (e != null && e.isJsonPrimitive()) e = com.google.gson.JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The seed district (mapDistricts) the body's picked region names by code; refused when none is picked. */
    private JsonObject pickedDistrict(Request req) {
        JsonObject region = obj(req, "region");
        String code = region == null ? null : str(region, "code");
        List<JsonObject> d = store.where("mapDistricts", r -> str(r, "code").equals(code));
        if (d.isEmpty()) throw ApiError.refused(BAD_REGION, "请选择区域");
        return d.get(0);
    }

    static final int BAD_REGION = 4004;

    /**
     * The pre-check of a goods marked "needCheck" (SKUFillInfoViewModel.preCheck): its report is made from the
     * residential communities ("skuCommunities") of the picked district, so a district without any is refused.
     */
    Object checkData(Request req) {
        goods(req.require("goodsId"));
        JsonObject d = pickedDistrict(req);
        if (Store.equal(store.table("skuCommunities"), "regionCode", str(d, "code")).isEmpty())
            throw ApiError.refused(BAD_REGION, str(d, "name") + "暂无小区数据，请换个区域");
        return true;
    }

    /**
     * The business-area recommendation of the V4 introduction (goods 10142): the picked district's business areas
     * (seed "places" of type businessArea), most people first, kept in "fenceRecommends"; answers the link of the
     * recommendation's page.
     */
    Object fenceRecommend(Request req) {
        JsonObject d = pickedDistrict(req);
        List<JsonObject> areas = store.where("places", p -> "businessArea".equals(str(p, "type"))
                && str(d, "cityCode").equals(str(p, "cityCode")) && str(d, "name").equals(str(p, "district")));
        if (areas.isEmpty()) throw ApiError.refused(BAD_REGION, str(d, "name") + "暂无可推荐的商圈，请换个区域");
        areas.sort((a, b) -> Double.compare(num(b, "population", 0), num(a, "population", 0)));
        JsonArray ids = new JsonArray();
        for (JsonObject a : areas) ids.add(str(a, "id"));
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("regionCode", str(d, "code"));
        row.add("areas", ids);
        row.addProperty("input", req.rawBody);
        store.insert("fenceRecommends", row);
        return link(HomeEndpoints.LINK_WEB, "#/business-fence/recommend?id=" + str(row, "id"), null);
    }
}
