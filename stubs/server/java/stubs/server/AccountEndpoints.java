// Stand-in for the app's own backend (HttpHandler.appUrl): the endpoints the start, login and main screen call
// (com/rendazo/sscm/http/API.kt): splash ad and its visit record, bottom tabs, SMS login, user info and drawer,
// profile edits, device info, user messages, IM account, event pops, version check; and for the account part's
// other screens: scan-to-log-in on the web, the Me page and its footprint/report lists, "more", account
// cancellation, one-key login, click and page tracking, the security captcha check.
// The SMS code goes to the stand-in gateway's outbox (Store.lastSms, GET _stub/sms?phone=...), not to a phone.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import stubs.server.StubServer.Auth;

public class AccountEndpoints implements StubServer.Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Envelope code the login screens answer with a blocking dialog (LoginActivity, SecurityCodeActivity). */
    static final int ACCOUNT_BLOCKED = 189022;
    static final int BAD_PHONE = 1001;
    static final int BAD_SIGN = 1002;
    static final int BAD_CODE = 1003;
    static final int BAD_VALUE = 1004;
    /** Envelope code on which ApiSecurityManager.reInvokeHandle starts the security captcha (Geetest) before a retry. */
    static final int CAPTCHA_REQUIRED = 201067;
    /**
     * The APIs the app calls through ApiSecurityManager.reInvokeHandle, by the apiUrl each caller names (the one the
     * captcha result is sent back with): the data and report queries a scraper would repeat.
     */
    static final Set<String> CAPTCHA_GUARDED = Set.of("app/v1/around/survey/generateAroundSurvey",
            "app/v2/community/screen/initialize", "app/v2/data/public/getByLonAndLat2", "app/v3/dataMap/getAllPoi",
            "app/v3/dataMap/getMapZone", "app/v4/shop/index/getAllShops", "app/v4/shop/index/getAllShopsV2",
            "app/v4/shop/index/map", "app/v5/joinBrand/fuxiBrand/page", "app/v6/report/areaShape",
            "app/v6/report/query/poi", "app/v6/report/submit", "app/v6/report/submitCompareReport");

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v3/ad/splashAd", Auth.OPTIONAL, this::splashAd);
        s.post("app/v1/ad/adVisitRecord", Auth.OPTIONAL, this::adVisitRecord);
        s.post("app/v599/bottom/data", Auth.OPTIONAL, this::bottomTabs);
        s.post("app/v1/user/sendLoginSms", Auth.NONE, this::sendLoginSms);
        s.post("app/v1/user/sendLoginSmsV2", Auth.NONE, this::sendLoginSmsV2);
        s.post("app/v1/user/login", Auth.NONE, this::login);
        s.post("app/v1/user/logout", Auth.REQUIRED, this::logout);
        s.get("app/v320/user/detail", Auth.REQUIRED, this::userDetail);
        s.get("app/v5140/user/setting", Auth.REQUIRED, this::drawerUserInfo);
        s.post("app/v1/user/updateUserInfo", Auth.REQUIRED, this::updateUserInfo);
        s.post("app/v1/user/uploadInfo", Auth.REQUIRED, this::deviceInfo);
        s.post("app/v1/user/refreshDeviceInfo", Auth.REQUIRED, this::deviceInfo);
        s.post("app/v1/user/uploadDeviceInfo", Auth.NONE, this::deviceInfo);
        s.get("app/v1/user/msg/getUserMsgInfo2", Auth.REQUIRED, this::userMsgInfo);
        s.post("app/v1/user/msg/readAllMsg", Auth.REQUIRED, this::readAllMsg);
        s.post("app/v1/user/msg/readUserMsg/{id}", Auth.REQUIRED, this::readUserMsg);
        s.get("app/v1/tencentIM/getAccount", Auth.REQUIRED, this::imAccount);
        s.post("app/v2/dialog/pop", Auth.REQUIRED, this::eventPop);
        s.post("app/v1/dialog/callback", Auth.REQUIRED, this::closePop);
        s.post("app/v2/user/msg/pop", Auth.REQUIRED, this::messagePop);
        s.post("app/v1/appVersion/checkVersion", Auth.OPTIONAL, this::checkVersion);
        s.post("app/v1/appVersion/submitRecode", Auth.OPTIONAL, this::versionRecord);
        s.post("app/v1/user/quicklyLogin", Auth.NONE, this::quicklyLogin);
        s.post("app/v1/user/disappear", Auth.REQUIRED, this::cancelAccount);
        // The web login page's request for a QR code (the web client's call; the app only confirms one).
        s.post("app/v1/qrcodeLogin/qrcode/create", Auth.NONE, this::createLoginQrcode);
        s.post("app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", Auth.REQUIRED, this::confirmLoginQrcode);
        s.get("app/v5/my/myInfo", Auth.REQUIRED, this::mePage);
        s.get("app/v5/my/more", Auth.REQUIRED, this::meMore);
        s.post("app/v1/my/userFootprintPage", Auth.REQUIRED, this::footprints);
        s.post("app/v1/my/reportAsset", Auth.REQUIRED, this::reportAssets);
        s.post("app/v1/user/visit/click/submit", Auth.OPTIONAL, this::clickEvents);
        s.post("app/v1/user/visit/submit", Auth.OPTIONAL, this::pageTracks);
        s.post("app/v2/user/msg/upload", Auth.OPTIONAL, this::pageData);
        s.post("app/v2/user/msg/leaveUpload", Auth.OPTIONAL, req -> keepSent(req, "pageLeaves"));
        s.post("app/v1/captcha/validate", Auth.OPTIONAL, this::validateCaptcha);
        s.guard(this::captchaGuard);
    }

    // ---- start ----

    /** The ad with the lowest sequence that runs now, fits the app's versionCode, and (daily ads) was not shown today. */
    Object splashAd(Request req) {
        long now = System.currentTimeMillis();
        int versionCode = req.integer("versionCode", 0);
        String viewer = req.user() != null ? req.userId() : null;
        List<JsonObject> ads = new ArrayList<>(store.table("splashAds"));
        ads.sort(Comparator.comparingDouble(a -> num(a, "sequence", 0)));
        for (JsonObject ad : ads) {
            if (num(ad, "minVersionCode", 0) > versionCode) continue;
            if (num(ad, "startTime", 0) > now || num(ad, "endTime", Long.MAX_VALUE) < now) continue;
            if (num(ad, "showType", 0) == 1 && viewer != null && shownToday(str(ad, "id"), viewer)) continue;
            JsonObject out = ad.deepCopy();
            out.remove("minVersionCode");
            out.remove("startTime");
            out.remove("endTime");
            return out;
        }
        return null;
    }

    private boolean shownToday(String adId, String userId) {
        LocalDate today = LocalDate.now(ZONE);
        for (JsonObject v : store.ofUser("adVisits", userId)) {
            if (adId.equals(str(v, "adId")) && num(v, "action", 0) == 1
                    && java.time.Instant.ofEpochMilli((long) num(v, "createTime", 0)).atZone(ZONE).toLocalDate().equals(today)) {
                return true;
            }
        }
        return false;
    }

    /** Records show / click / shake / skip (AdConfig.ACTION_*) of an ad that exists. */
    Object adVisitRecord(Request req) {
        String adId = req.require("adId");
        if (store.byId("splashAds", adId) == null) throw ApiError.notFound("ad " + adId);
        int action = req.integer("action", 0);
        if (action < 1 || action > 4) throw ApiError.badRequest("action must be 1..4");
        JsonObject v = new JsonObject();
        v.addProperty("adId", adId);
        v.addProperty("action", action);
        v.addProperty("refId", req.str("refId"));
        v.addProperty("userId", req.user() != null ? req.userId() : req.str("userId"));
        store.insert("adVisits", v);
        return true;
    }

    /** Tabs in their order; tabs that need a login are left out for a guest. */
    Object bottomTabs(Request req) {
        List<JsonObject> tabs = new ArrayList<>(store.table("tabs"));
        tabs.sort(Comparator.comparingDouble(t -> num(t, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject t : tabs) {
            if (req.user() == null && t.has("needLogin") && t.get("needLogin").getAsBoolean()) continue;
            JsonObject c = t.deepCopy();
            c.remove("sort");
            c.remove("needLogin");
            out.add(c);
        }
        return out;
    }

    // ---- login ----

    Object sendLoginSms(Request req) {
        String phone = checkedPhone(req);
        store.issueSmsCode(phone, 60_000L * Integer.parseInt(store.config("smsValidMinutes", "5")));
        return true;
    }

    /** As sendLoginSms, with the body's MD5 "sign" (32 hex digits) the app adds. The stand-in holds no key to check it with. */
    Object sendLoginSmsV2(Request req) {
        String sign = req.str("sign", "");
        if (!sign.matches("[0-9a-fA-F]{32}")) throw ApiError.refused(BAD_SIGN, "签名错误");
        return sendLoginSms(req);
    }

    private String checkedPhone(Request req) {
        String phone = req.require("phone");
        if (!phone.matches("1\\d{10}")) throw ApiError.refused(BAD_PHONE, "请输入正确的手机号");
        JsonObject user = store.userByPhone(phone);
        if (user != null && user.has("blocked") && user.get("blocked").getAsBoolean()) {
            throw ApiError.refused(ACCOUNT_BLOCKED, "该账号已被限制登录，如有疑问请前往帮助中心联系客服");
        }
        return phone;
    }

    /** The phone and the code sendLoginSms issued for it; a new phone becomes a new user. Answers the user with its token. */
    Object login(Request req) {
        String phone = checkedPhone(req);
        if (!store.useSmsCode(phone, req.require("code"))) throw ApiError.refused(BAD_CODE, "验证码错误或已过期");
        JsonObject user = store.userByPhone(phone);
        boolean created = user == null;
        if (created) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(store.nextId("users") + 10000));
            user.addProperty("phone", phone);
            user.addProperty("code", "SC" + user.get("id").getAsString());
            user.addProperty("username", "用户" + phone.substring(7));
            user.addProperty("avatar", store.config("defaultAvatar", null));
            user.addProperty("registerChannel", req.str("channelCode"));
            store.insert("users", user);
        }
        user.addProperty("lastLoginTime", System.currentTimeMillis());
        user.addProperty("lastDeviceType", req.str("deviceType"));
        user.addProperty("lastVersionName", req.str("versionName"));
        String token = store.issueToken(user.get("id").getAsString());
        JsonObject out = userView(user, token);
        out.addProperty("newUser", created);
        return out;
    }

    Object logout(Request req) {
        store.revokeToken(req.token());
        return true;
    }

    Object userDetail(Request req) {
        return userView(req.user(), req.token());
    }

    /** The user with the drawer's menus (pullMenus) and member card. */
    Object drawerUserInfo(Request req) {
        JsonObject out = userView(req.user(), req.token());
        out.add("pullMenus", Store.array(store.table("drawerMenus")));
        return out;
    }

    private static final Set<String> EDITABLE = Set.of("username", "realName", "introduction", "avatar", "industryId", "industryName");

    /** Profile edits (EditUserInfoViewModel): any of username, realName, introduction, avatar, industry. */
    Object updateUserInfo(Request req) {
        JsonObject user = req.user();
        int changed = 0;
        for (String key : EDITABLE) {
            if (!req.params().has(key)) continue;
            String v = req.str(key, "").trim();
            if (key.equals("username") && (v.isEmpty() || v.length() > 20)) throw ApiError.refused(BAD_VALUE, "昵称需为 1 到 20 个字");
            if (v.length() > 200) throw ApiError.refused(BAD_VALUE, key + " 过长");
            user.addProperty(key, v);
            changed++;
        }
        if (changed == 0) throw ApiError.badRequest("nothing to update");
        return true;
    }

    /** Device facts the app reports at start and on location (uploadInfo, refreshDeviceInfo, uploadDeviceInfo). */
    Object deviceInfo(Request req) {
        JsonObject row = req.params().deepCopy();
        row.remove("id");
        row.addProperty("path", req.path);
        if (req.user() != null) row.addProperty("userId", req.userId());
        store.insert("deviceReports", row);
        return true;
    }

    /** The user as the app's User class reads it, with the session token and counts worked out from the data. */
    JsonObject userView(JsonObject user, String token) {
        JsonObject u = new JsonObject();
        for (String f : new String[] {"id", "code", "phone", "username", "realName", "introduction", "avatar", "industryId", "industryName"}) {
            if (user.has(f)) u.add(f, user.get(f));
        }
        String userId = str(user, "id");
        u.addProperty("session", token);
        u.addProperty("newUser", false);
        long memberEnd = (long) num(user, "memberEndTime", 0);
        boolean member = memberEnd > System.currentTimeMillis();
        u.addProperty("member", member);
        u.addProperty("memberShow", true);
        u.addProperty("isPartner", false);
        JsonObject memberInfo = new JsonObject();
        memberInfo.addProperty("background", store.config("vipBackground", null));
        memberInfo.addProperty("vipImage", store.config("vipImage", null));
        memberInfo.addProperty("btn", member ? "立即续费" : "开通会员");
        memberInfo.addProperty("endTime", member ? java.time.Instant.ofEpochMilli(memberEnd).atZone(ZONE).toLocalDate() + " 到期" : "未开通会员");
        memberInfo.addProperty("desc", member ? "会员权益生效中" : "开通会员解锁全部数据");
        memberInfo.add("link", store.config().get("vipLink"));
        u.add("memberInfo", memberInfo);
        JsonObject invite = new JsonObject();
        invite.addProperty("inviteCode", str(user, "code"));
        invite.addProperty("inviteExist", true);
        invite.addProperty("couponExist", false);
        u.add("inviteInfo", invite);
        JsonArray menus = new JsonArray();
        for (JsonObject m : store.table("meMenus")) {
            JsonObject c = m.deepCopy();
            int type = (int) num(m, "type", 0);
            String table = type == 1 ? "reports" : type == 2 ? "purchasedCourses" : type == 3 ? "collections" : null;
            c.addProperty("count", table == null ? 0 : store.ofUser(table, userId).size());
            menus.add(c);
        }
        u.add("menus", menus);
        JsonObject msg = new JsonObject();
        msg.addProperty("name", "消息");
        msg.addProperty("cnt", unread(userId).size());
        JsonObject link = new JsonObject();
        link.addProperty("type", 5);
        link.addProperty("url", "CHANGE_MAIN_TAB");
        link.addProperty("id", "message");
        msg.add("link", link);
        u.add("msg", msg);
        return u;
    }

    // ---- messages ----

    /** Messages for everyone (seed) and for this user (field userId) that the user has not read. */
    private List<JsonObject> unread(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("messages")) {
            String owner = str(m, "userId");
            if (owner != null && !owner.equals(userId)) continue;
            String id = str(m, "id");
            if (store.where("messageReads", r -> userId.equals(str(r, "userId")) && id.equals(str(r, "messageId"))).isEmpty()) {
                out.add(m);
            }
        }
        return out;
    }

    Object userMsgInfo(Request req) {
        List<JsonObject> unread = unread(req.userId());
        unread.sort(Comparator.comparingDouble((JsonObject m) -> num(m, "createTime", 0)).reversed());
        JsonObject out = new JsonObject();
        out.addProperty("totalUnRead", unread.size());
        JsonObject byCategory = new JsonObject();
        for (JsonObject m : unread) {
            String c = str(m, "category");
            byCategory.addProperty(c, byCategory.has(c) ? byCategory.get(c).getAsInt() + 1 : 1);
        }
        out.add("unReadByCategory", byCategory);
        out.add("latest", unread.isEmpty() ? null : unread.get(0));
        return out;
    }

    Object readAllMsg(Request req) {
        for (JsonObject m : unread(req.userId())) markRead(req.userId(), str(m, "id"));
        return true;
    }

    Object readUserMsg(Request req) {
        String id = req.require("id");
        JsonObject m = store.byId("messages", id);
        String owner = str(m, "userId");
        if (m == null || (owner != null && !owner.equals(req.userId()))) throw ApiError.notFound("message " + id);
        markRead(req.userId(), id);
        return true;
    }

    private void markRead(String userId, String messageId) {
        if (!store.where("messageReads", r -> userId.equals(str(r, "userId")) && messageId.equals(str(r, "messageId"))).isEmpty()) return;
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("messageId", messageId);
        store.insert("messageReads", r);
    }

    // ---- IM ----

    /** The user's IM account; its signature is renewed once it lapses (the IM service itself is not here). */
    Object imAccount(Request req) {
        JsonObject user = req.user();
        long now = System.currentTimeMillis();
        if (num(user, "imSigExpire", 0) < now + 3_600_000L) {
            user.addProperty("imUserSig", store.randomHex(32));
            user.addProperty("imSigExpire", now + 7 * 86_400_000L);
        }
        JsonObject out = new JsonObject();
        String account = "sscm_" + req.userId();
        out.addProperty("account", account);
        out.addProperty("userID", account);
        out.addProperty("userSig", str(user, "imUserSig"));
        out.addProperty("sdkAppId", (long) num(store.config(), "imSdkAppId", 0));
        out.addProperty("expireTime", (long) num(user, "imSigExpire", 0));
        out.addProperty("nickname", str(user, "username"));
        out.addProperty("avatar", str(user, "avatar"));
        return out;
    }

    // ---- pops ----

    /** The first pop for the actionType the user has not closed; "register" pops only in the first week after sign-up. */
    Object eventPop(Request req) {
        String action = req.require("actionType");
        String userId = req.userId();
        if (action.equals("register") && System.currentTimeMillis() - num(req.user(), "createTime", 0) > 7 * 86_400_000L) return null;
        for (JsonObject p : store.table("pops")) {
            if (!action.equals(str(p, "actionType"))) continue;
            String dialogId = str(p, "dialogId");
            if (store.where("popCallbacks", r -> userId.equals(str(r, "userId")) && dialogId.equals(str(r, "dialogId"))).isEmpty()) {
                return popView(p);
            }
        }
        return null;
    }

    Object closePop(Request req) {
        String dialogId = req.require("dialogId");
        if (popById(dialogId) == null) throw ApiError.notFound("dialog " + dialogId);
        JsonObject r = new JsonObject();
        r.addProperty("userId", req.userId());
        r.addProperty("dialogId", dialogId);
        r.addProperty("action", req.str("type", req.str("action", "close")));
        store.insert("popCallbacks", r);
        return true;
    }

    /** The pop a push message names (its msgBody carries dialogId). */
    Object messagePop(Request req) {
        String dialogId = req.has("dialogId") ? req.str("dialogId") : req.require("id");
        JsonObject p = popById(dialogId);
        if (p == null) throw ApiError.notFound("dialog " + dialogId);
        return popView(p);
    }

    private JsonObject popById(String dialogId) {
        for (JsonObject p : store.table("pops")) if (dialogId.equals(str(p, "dialogId"))) return p;
        return null;
    }

    /** The pop without its actionType; its picture is this server's own file (the seed names it at {server}/_files/). */
    private static JsonObject popView(JsonObject p) {
        JsonObject c = p.deepCopy();
        c.remove("actionType");
        return c;
    }

    // ---- version ----

    /** UpdateInfo from the sent version against the latest and the lowest still allowed. */
    Object checkVersion(Request req) {
        String version = req.require("version");
        String latest = store.config("latestVersion", version);
        boolean has = compareVersions(latest, version) > 0;
        JsonObject out = new JsonObject();
        boolean force = has && compareVersions(store.config("minVersion", "0"), version) > 0;
        out.addProperty("hasUpdate", has);
        out.addProperty("isForce", force);
        out.addProperty("isSilent", false);
        out.addProperty("isIgnorable", has && !force);
        out.addProperty("isShowNotification", true);
        out.addProperty("updateContent", has ? store.config("updateContent", "") : "");
        out.addProperty("newVersion", has ? latest : null);
        out.addProperty("url", has ? store.config("updateUrl", null) : null);
        out.addProperty("strategyId", has ? "upgrade-" + latest + "-" + req.str("channel", "default") : null);
        return out;
    }

    Object versionRecord(Request req) {
        JsonObject row = req.params().deepCopy();
        if (req.user() != null) row.addProperty("userId", req.userId());
        store.insert("versionRecords", row);
        return true;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---- one-key login, cancellation ----

    /**
     * One-key login trades a carrier token for the phone number at the carrier's gateway, which can't be had here
     * (the number-auth stand-in never hands out a token): every token is refused, so the app logs in by SMS.
     */
    Object quicklyLogin(Request req) {
        req.require("token");
        throw ApiError.refused(BAD_VALUE, "本机号码一键登录不可用，请使用验证码登录");
    }

    /** Cancels the account: the user and its token are gone; the phone can register again as a new user. */
    Object cancelAccount(Request req) {
        String userId = req.userId();
        store.delete("users", u -> userId.equals(str(u, "id")));
        store.revokeToken(req.token());
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert("cancelledAccounts", row);
        return true;
    }

    // ---- scan to log in on the web ----

    static final long QRCODE_VALID_MILLIS = 120_000L;

    /** A new login QR code for the web page; it waits for a signed-in app to confirm it. */
    Object createLoginQrcode(Request req) {
        JsonObject row = new JsonObject();
        String qrcode = "sscm-login-" + store.randomHex(8);
        row.addProperty("id", qrcode);
        row.addProperty("qrcode", qrcode);
        row.addProperty("status", "waiting");
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert("loginQrcodes", row);
        return row.deepCopy();
    }

    /** ScanConfirmData: success once for a waiting code, expired after its time, fail for an unknown or used one. */
    Object confirmLoginQrcode(Request req) {
        JsonObject row = store.byId("loginQrcodes", req.require("qrcode"));
        JsonObject out = new JsonObject();
        if (row == null || !"waiting".equals(str(row, "status"))) {
            out.addProperty("qrStatus", "fail");
        } else if (System.currentTimeMillis() - (long) num(row, "createTime", 0) > QRCODE_VALID_MILLIS) {
            row.addProperty("status", "expired");
            out.addProperty("qrStatus", "expired");
        } else {
            row.addProperty("status", "confirmed");
            row.addProperty("userId", req.userId());
            row.addProperty("webToken", store.issueToken(req.userId()));
            out.addProperty("qrStatus", "success");
        }
        return out;
    }

    // ---- Me page ----

    /** MePageData of the signed-in user: profile, member state, the menus with their counts, community figures. */
    Object mePage(Request req) {
        JsonObject user = req.user();
        JsonObject view = userView(user, req.token());
        JsonObject out = new JsonObject();
        out.add("avatar", view.get("avatar"));
        out.add("username", view.get("username"));
        String phone = str(user, "phone");
        out.addProperty("phone", phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        out.add("member", view.get("member"));
        out.add("memberInfo", view.get("memberInfo"));
        JsonArray stats = new JsonArray();
        for (JsonElementRow m : menusOf(req.userId())) {
            JsonObject c = new JsonObject();
            c.addProperty("title", str(m.row, "name"));
            c.addProperty("name", str(m.row, "name"));
            c.addProperty("num", String.valueOf(m.count));
            c.addProperty("icon", str(m.row, "icon"));
            c.add("link", m.row.get("link"));
            stats.add(c);
        }
        out.add("businessStatisticsComponents", stats);
        JsonArray tools = new JsonArray();
        for (JsonObject m : store.table("drawerMenus")) {
            JsonObject c = new JsonObject();
            c.addProperty("name", str(m, "name"));
            c.addProperty("icon", str(m, "icon"));
            c.add("link", m.get("link"));
            tools.add(c);
        }
        out.add("tool", tools);
        JsonObject community = new JsonObject();
        community.addProperty("followNum", store.ofUser("follows", req.userId()).size());
        String uid = req.userId();
        community.addProperty("beFollowNum", store.where("follows", f -> uid.equals(str(f, "followUserId"))).size());
        community.addProperty("beFavoriteLikeNum", store.where("likes", l -> uid.equals(str(l, "authorId"))).size());
        out.add("communityInfoResp", community);
        return out;
    }

    private static final class JsonElementRow {
        final JsonObject row;
        final int count;

        JsonElementRow(JsonObject row, int count) {
            this.row = row;
            this.count = count;
        }
    }

    /** The Me menus (reports, courses, collections) with the user's count of each. */
    private List<JsonElementRow> menusOf(String userId) {
        List<JsonElementRow> out = new ArrayList<>();
        for (JsonObject m : store.table("meMenus")) {
            int type = (int) num(m, "type", 0);
            String table = type == 1 ? "reports" : type == 2 ? "purchasedCourses" : type == 3 ? "collections" : null;
            out.add(new JsonElementRow(m, table == null ? 0 : store.ofUser(table, userId).size()));
        }
        return out;
    }

    /** MeMenuData list of the "more" page: the seed's meMoreMenus, the counted ones with the user's counts. */
    Object meMore(Request req) {
        JsonArray out = new JsonArray();
        List<JsonElementRow> counted = menusOf(req.userId());
        for (JsonObject m : store.table("meMoreMenus")) {
            JsonObject c = m.deepCopy();
            int type = (int) num(m, "type", 0);
            for (JsonElementRow r : counted) {
                if (type != 0 && num(r.row, "type", 0) == type) c.addProperty("count", r.count);
            }
            out.add(c);
        }
        return out;
    }

    /**
     * The brands and shops whose pages the user opened, newest first, from the page tracks the app posted
     * (a track point's refId that names a brand or a shop); "type" 1 keeps brands, 2 keeps shops.
     */
    Object footprints(Request req) {
        int only = req.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new java.util.HashSet<>();
        List<JsonObject> tracks = new ArrayList<>(store.ofUser("pageTracks", req.userId()));
        tracks.sort(Comparator.comparingDouble((JsonObject t) -> num(t, "timestamp", 0)).reversed());
        for (JsonObject t : tracks) {
            String refId = str(t, "refId");
            if (refId == null || !seen.add(refId)) continue;
            JsonObject brand = store.byId("brands", refId);
            JsonObject shop = brand == null ? store.byId("shops", refId) : null;
            int type = brand != null ? 1 : shop != null ? 2 : 0;
            if (type == 0 || (only != 0 && only != type)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", rows.size() + 1);
            f.addProperty("type", type);
            f.addProperty("refId", refId);
            f.addProperty("content", str(brand != null ? brand : shop, "name"));
            f.addProperty("gmtCreate", java.time.Instant.ofEpochMilli((long) num(t, "timestamp", 0)).atZone(ZONE).toLocalDateTime().toString().replace('T', ' '));
            JsonObject link = new JsonObject();
            link.addProperty("type", 5);
            link.addProperty("url", type == 1 ? "BRAND_INTRODUCTION" : "SHOP_COLLECT_PAGE");
            link.addProperty("id", refId);
            f.add("link", link);
            rows.add(f);
        }
        return pageOf(rows, req);
    }

    /** The user's reports (rows other parts keep in "reports"), newest first. */
    Object reportAssets(Request req) {
        List<JsonObject> rows = new ArrayList<>(store.ofUser("reports", req.userId()));
        rows.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "createTime", 0)).reversed());
        return pageOf(rows, req);
    }

    /** The {current,size,total,data} page the Me lists read (current from 1). */
    private JsonObject pageOf(List<JsonObject> rows, Request req) {
        int current = Math.max(1, req.integer("current", 1));
        int size = Math.max(1, req.integer("size", 10));
        JsonObject out = new JsonObject();
        out.addProperty("current", current);
        out.addProperty("size", size);
        out.addProperty("total", rows.size());
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) data.add(rows.get(i));
        out.add("data", data);
        return out;
    }

    // ---- tracking ----

    /** Click events (ClickEventManager): each point of "track" is kept with who sent it; answers how many were kept. */
    Object clickEvents(Request req) {
        return String.valueOf(keepTrack(req, "clickEvents"));
    }

    /** Page tracks (PageTracker): each point of "track" (pageId, refId, extra, timestamp, source) is kept. */
    Object pageTracks(Request req) {
        return String.valueOf(keepTrack(req, "pageTracks"));
    }

    private int keepTrack(Request req, String table) {
        String track = req.require("track");
        JsonArray points;
        try {
            points = com.google.gson.JsonParser.parseString(track).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("track must be a JSON array");
        }
        String userId = req.user() != null ? req.userId() : req.str("userId");
        int kept = 0;
        for (com.google.gson.JsonElement e : points) {
            if (!e.isJsonObject()) continue;
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("userId", userId);
            row.addProperty("platform", req.str("platform"));
            row.addProperty("version", req.str("version"));
            if (!row.has("timestamp")) row.addProperty("timestamp", System.currentTimeMillis());
            store.insert(table, row);
            kept++;
        }
        return kept;
    }

    /** Page data the app reports (PageTracker.uploadPageData), kept as sent. */
    Object pageData(Request req) {
        return keepSent(req, "pageData");
    }

    /** Keeps the request's body as a row of [table] (page data, and the page leaves of MessageManager.uploadLeavePage). */
    private boolean keepSent(Request req, String table) {
        JsonObject row = req.params().deepCopy();
        if (req.user() != null) row.addProperty("userId", req.userId());
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert(table, row);
        return true;
    }

    // ---- security captcha ----

    /**
     * Checks a captcha result (TokenVerifyRequest) against the captcha service that issued it. That service
     * (Geetest) can't be had here and issued none, so a result is never valid: the request is refused and the
     * blocked call stays blocked.
     */
    Object validateCaptcha(Request req) {
        req.require("lotNumber");
        req.require("passToken");
        throw ApiError.refused(BAD_VALUE, "验证未通过");
    }

    /**
     * A signed-in user who called one guarded API more than config captchaCallsPerMinute times (default 20) within the
     * last minute is asked for the security captcha (201067) instead of an answer. Calls are kept in guardedCalls
     * (userId, path, time; those older than a minute are dropped). Only a captcha result the captcha service issued would lift it (validateCaptcha).
     */
    void captchaGuard(Request req) {
        if (req.user() == null || !CAPTCHA_GUARDED.contains(req.path)) return;
        String userId = req.userId();
        long now = System.currentTimeMillis();
        store.delete("guardedCalls", c -> num(c, "time", 0) <= now - 60_000);
        int limit = Integer.parseInt(store.config("captchaCallsPerMinute", "20"));
        long recent = store.where("guardedCalls", c -> userId.equals(str(c, "userId")) && req.path.equals(str(c, "path"))
                && num(c, "time", 0) > now - 60_000).size();
        JsonObject call = new JsonObject();
        call.addProperty("userId", userId);
        call.addProperty("path", req.path);
        call.addProperty("time", now);
        store.insert("guardedCalls", call);
        if (recent >= limit) throw ApiError.refused(CAPTCHA_REQUIRED, "操作过于频繁，请完成安全验证");
    }
}
