// Stand-in for the app's own backend (HttpHandler.appUrl): the endpoints the start, login and main screen call
// (com/rendazo/sscm/http/API.kt): splash ad and its visit record, bottom tabs, SMS login, user info and drawer,
// profile edits, device info, user messages, IM account, event pops, version check.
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
        link.addProperty("url", "MESSAGE");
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
}
