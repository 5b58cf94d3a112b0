// Stand-in for the app's own backend (HttpHandler.appUrl): the IM endpoints of com/rendazo/sscm/im/http/API.kt that
// the message tab and the chat call: the message home data (service entries, the user's IM identity), the IM
// signature refresh, the chat's greetings and quick entries, the card lists (the user's shops from the shop square,
// intentions, service market cards) and the phone-exchange application between two IM accounts. And the QiYu service
// chat's two calls: the app link for a URL tapped in a message, and the record of the agent who joined the chat.
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.StubServer.Auth;

public class ImEndpoints implements StubServer.Endpoints {

    /** IMCheckExChangePhoneStatusData.Status values. */
    static final int NOT_EXCHANGED = 0;
    static final int EXCHANGED = 1;
    static final int REJECTED = 2;

    private Store store;
    /** Phone-exchange state by "operator|peer" account pair: 1 applied, 2 agreed, 3 rejected. */
    private final Map<String, Integer> exchanges = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v317/message/data", Auth.REQUIRED, this::homeData);
        s.get("app/v1/tencentIM/refreshSign", Auth.REQUIRED, this::refreshSign);
        s.post("app/v1/tencentIM/conversation/getGreetingList", Auth.REQUIRED, this::greetings);
        s.post("app/v3/tencentIM/conversation/shortcuts", Auth.REQUIRED, this::quickEntries);
        s.post("app/v1/marketServiceStdQuestion/getGoodsCardList", Auth.REQUIRED, this::serviceMarketCards);
        s.post("app/v1/shopSquare/getIMShopCardList", Auth.REQUIRED, this::shopCards);
        s.post("app/v1/saas/getOrganizationInfoList", Auth.REQUIRED, this::shopCategories);
        s.post("app/v2/shopSquare/myShopListV2", Auth.REQUIRED, this::myShops);
        s.post("app/v1/customer/getLink", Auth.REQUIRED, this::serviceChatLink);
        s.get("app/v1/customer/quickEntries", Auth.REQUIRED, req -> Store.array(store.table("serviceQuickEntries")));
        s.post("app/v1/user/customer/service/saveServiceRecord", Auth.REQUIRED, this::saveServiceRecord);
        s.get("app/v1/collection/intentionRent/getIMIntentionRentCardList", Auth.REQUIRED, this::intentionCards);
        s.post("app/v1/tencentIM/conversation/checkExchangeContactStatus", Auth.REQUIRED, this::checkExchange);
        s.post("app/v1/tencentIM/conversation/handleExchangeContactApplication", Auth.REQUIRED, this::handleExchange);
    }

    private String account(Request req) {
        return "sscm_" + req.userId();
    }

    /** The service entries of the seed and the user's own IM identity. */
    Object homeData(Request req) {
        JsonObject out = new JsonObject();
        JsonArray identities = new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("type", 0);
        me.addProperty("name", str(req.user(), "username"));
        me.addProperty("refName", str(req.user(), "username"));
        me.addProperty("userID", account(req));
        me.addProperty("userSig", str(req.user(), "imUserSig"));
        identities.add(me);
        out.add("imIdentityList", identities);
        out.add("msgList", Store.array(store.table("imServiceEntries")));
        return out;
    }

    /** A fresh signature for the user's own IM account only. */
    Object refreshSign(Request req) {
        String account = req.require("account");
        if (!account.equals(account(req))) throw ApiError.badRequest("account is not the user's");
        JsonObject user = req.user();
        user.addProperty("imUserSig", store.randomHex(32));
        user.addProperty("imSigExpire", System.currentTimeMillis() + 7 * 86_400_000L);
        JsonObject out = new JsonObject();
        out.addProperty("account", account);
        out.addProperty("userSig", str(user, "imUserSig"));
        return out;
    }

    /** The greetings for the conversation type; "first" while the operator has not yet chatted with the peer. */
    Object greetings(Request req) {
        String type = String.valueOf(req.integer("conversationType", 0));
        List<String> list = new ArrayList<>();
        for (JsonObject g : Store.equal(store.table("imGreetings"), "conversationType", type)) list.add(str(g, "text"));
        JsonObject out = new JsonObject();
        String key = "greeted|" + req.require("operatorAccount") + "|" + req.require("peerAccount");
        out.addProperty("first", exchanges.putIfAbsent(key, 0) == null);
        out.addProperty("greetingTitle", "打个招呼吧");
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        out.add("greetingList", arr);
        return out;
    }

    Object quickEntries(Request req) {
        String type = String.valueOf(req.integer("conversationType", 0));
        return Store.array(Store.equal(store.table("imQuickEntries"), "conversationType", type));
    }

    Object serviceMarketCards(Request req) {
        return Store.array(store.table("imServiceMarketCards"));
    }

    /** The user's shops of the shop square, as IM shop cards. */
    Object shopCards(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject shop : Store.equal(store.table("shops"), "ownerId", req.userId())) {
            JsonObject card = new JsonObject();
            card.addProperty("shopCode", str(shop, "id"));
            card.addProperty("firstText", str(shop, "name"));
            card.addProperty("image", str(shop, "image"));
            card.addProperty("secondText", str(shop, "address"));
            out.add(card);
        }
        return out;
    }

    /** The shop list dialog's categories: the user's own shops (type 1), with their number when isGetShopNum. */
    Object shopCategories(Request req) {
        JsonObject own = new JsonObject();
        own.addProperty("type", 1);
        own.addProperty("name", "我的商铺");
        if ("true".equals(req.str("isGetShopNum"))) {
            own.addProperty("num", Store.equal(store.table("shops"), "ownerId", req.userId()).size());
        }
        JsonArray out = new JsonArray();
        out.add(own);
        return out;
    }

    /** A page of the user's own shops as ShopData, each with its IM shop card when isGetShopCard. */
    Object myShops(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        boolean withCard = !"false".equals(req.str("isGetShopCard"));
        for (JsonObject shop : Store.equal(store.table("shops"), "ownerId", req.userId())) {
            JsonObject o = new JsonObject();
            o.addProperty("shopId", Integer.parseInt(str(shop, "id")));
            o.addProperty("code", str(shop, "id"));
            o.addProperty("title", str(shop, "name"));
            o.addProperty("address", str(shop, "address"));
            o.addProperty("status", 1);
            if (withCard) {
                JsonObject card = new JsonObject();
                card.addProperty("shopCode", str(shop, "id"));
                card.addProperty("firstText", str(shop, "name"));
                card.addProperty("secondText", str(shop, "category"));
                card.addProperty("fourthText", str(shop, "address"));
                o.add("imShopCard", card);
            }
            rows.add(o);
        }
        return Store.page(rows, req.page(), req.size(10));
    }

    /**
     * The app link for a URL tapped in a service chat message: a page of the app's web address (config "webHosts")
     * opens in the app as that web page (type 6, the path and "#/..." after the host), another web address in the
     * browser (type 7); what is no http(s) address has no link (null).
     */
    Object serviceChatLink(Request req) {
        java.net.URI uri;
        try {
            uri = new java.net.URI(req.require("url").trim());
        } catch (java.net.URISyntaxException e) {
            return null;
        }
        String scheme = uri.getScheme(), host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) return null;
        JsonObject link = new JsonObject();
        boolean own = false;
        JsonArray hosts = store.config().has("webHosts") ? store.config().getAsJsonArray("webHosts") : new JsonArray();
        for (var h : hosts) own |= h.getAsString().equalsIgnoreCase(host);
        if (own) {
            String path = uri.getRawPath() == null ? "" : uri.getRawPath().replaceFirst("^/", "");
            if (uri.getRawQuery() != null) path += "?" + uri.getRawQuery();
            if (uri.getRawFragment() != null) path += "#" + uri.getRawFragment();
            link.addProperty("type", HomeEndpoints.LINK_WEB);
            link.addProperty("url", path);
        } else {
            link.addProperty("type", 7);
            link.addProperty("url", uri.toString());
        }
        return link;
    }

    /** The agent who joined the user's service chat, kept in "serviceRecords". */
    Object saveServiceRecord(Request req) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.userId());
        row.addProperty("staffId", req.require("staffId"));
        row.addProperty("staffName", req.str("staffName"));
        store.insert("serviceRecords", row);
        return true;
    }

    /** The user's rent intentions, as IM intention cards. */
    Object intentionCards(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject it : Store.equal(store.table("shopIntentions"), "userId", req.userId())) {
            JsonObject card = new JsonObject();
            card.addProperty("id", str(it, "id"));
            card.addProperty("title", str(it, "title"));
            card.addProperty("messageContent", str(it, "title"));
            out.add(card);
        }
        return out;
    }

    /** The pair's state: exchanged once the peer agreed, rejected when refused, otherwise not exchanged. */
    Object checkExchange(Request req) {
        String operator = req.require("operatorAccount");
        String peer = req.require("peerAccount");
        if (!operator.equals(account(req))) throw ApiError.badRequest("operatorAccount is not the user's");
        Integer state = exchanges.get(pair(peer, operator));
        if (state == null) state = exchanges.get(pair(operator, peer));
        JsonObject out = new JsonObject();
        if (state != null && state == 2) {
            out.addProperty("status", EXCHANGED);
            out.addProperty("phone", phoneOf(peer));
        } else if (state != null && state == 3) {
            out.addProperty("status", REJECTED);
            out.addProperty("tips", "对方已拒绝交换手机号");
        } else {
            out.addProperty("status", NOT_EXCHANGED);
            out.addProperty("intercept", false);
            exchanges.putIfAbsent(pair(operator, peer), 1);
        }
        return out;
    }

    /** The peer answers an application it received: status 2 agrees (both phones are handed out), 3 refuses. */
    Object handleExchange(Request req) {
        String operator = req.require("operatorAccount");
        String peer = req.require("peerAccount");
        int status = req.integer("status", 0);
        if (!operator.equals(account(req))) throw ApiError.badRequest("operatorAccount is not the user's");
        if (status != 2 && status != 3) throw ApiError.badRequest("status must be 2 or 3");
        String key = pair(peer, operator);
        if (!exchanges.containsKey(key)) exchanges.put(key, 1);
        exchanges.put(key, status);
        JsonObject out = new JsonObject();
        if (status == 2) {
            out.addProperty("phone", phoneOf(operator));
            out.addProperty("peerPhone", phoneOf(peer));
        }
        return out;
    }

    private static String pair(String applicant, String receiver) {
        return applicant + "|" + receiver;
    }

    private String phoneOf(String account) {
        String id = account.startsWith("sscm_") ? account.substring(5) : account;
        JsonObject user = store.byId("users", id);
        return user != null ? str(user, "phone") : null;
    }
}
