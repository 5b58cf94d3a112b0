// Stand-in for the app's own backend (HttpHandler.appUrl): the common video page (component/http/API.kt: getCommonVideoData, getVideoPlayAuth), the college section page
// (API.getSectionPage) and the AIGC home's question lists (API.getAigcHomeData, getUpdatedTip, and questionDetail: one
// question's card, which a reply page's notify_reply reloads). Videos come from the seed
// ("videos"); a play auth is issued for a known video only and names the video it opens. Questions with their answers
// come from the seed ("aigcQuestions").
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import stubs.server.StubServer.Auth;

public class MediaEndpoints implements StubServer.Endpoints {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v1/video/getById/{id}", Auth.OPTIONAL, this::video);
        s.get("app/v1/question/getPlayAuthById/{itemId}", Auth.OPTIONAL, this::playAuth);
        s.post("app/v401/school/getSectionPage", Auth.OPTIONAL, this::sections);
        s.post("app/v2/community/home/data", Auth.REQUIRED, this::aigcHome);
        s.post("app/v2/community/home/getUpdatedQuestion", Auth.REQUIRED, this::updatedQuestions);
        s.get("app/v2/community/home/questionDetail/{id}", Auth.REQUIRED, this::questionDetail);
    }

    private JsonObject row(String id) {
        JsonObject v = store.byId("videos", id);
        if (v == null) throw ApiError.notFound("video " + id);
        return v;
    }

    Object video(Request req) {
        JsonObject v = row(req.require("id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(v, "id")));
        o.addProperty("title", str(v, "title"));
        o.addProperty("pageTitle", str(v, "title"));
        o.addProperty("desc", str(v, "title"));
        o.addProperty("videoId", "vid" + str(v, "id"));
        o.addProperty("videoUrl", str(v, "url"));
        o.addProperty("videoPath", str(v, "url"));
        o.addProperty("videoCoverUrl", str(v, "cover"));
        o.addProperty("videoTime", String.valueOf(Store.num(v, "duration", 0)));
        return o;
    }

    /** The college's course sections (the AIGC home's "不会就学" tab): the seed courses, paged, each linking to its player. */
    Object sections(Request req) {
        List<JsonObject> rows = store.table("courses");
        int size = req.size(10), from = (req.page() - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            JsonObject c = rows.get(i), o = new JsonObject(), link = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("title", str(c, "title"));
            o.addProperty("desc", str(c, "intro"));
            o.addProperty("cover", str(c, "cover"));
            o.addProperty("time", (long) Store.num(c, "duration", 0) / 60 + "分钟");
            link.addProperty("type", 5);
            link.addProperty("url", "COURSE_DETAIL_PAGE");
            link.addProperty("id", str(c, "id"));
            o.add("link", link);
            out.add(o);
        }
        return out;
    }

    Object playAuth(Request req) {
        String vid = req.require("itemId");
        if (!vid.startsWith("vid")) throw ApiError.notFound("video " + vid);
        row(vid.substring(3));
        JsonObject o = new JsonObject();
        o.addProperty("videoId", vid);
        o.addProperty("playAuth", "auth-" + vid + "-" + (System.currentTimeMillis() / 1000 + 3600));
        return o;
    }

    /**
     * A page of the AIGC home's questions ("不懂就问"): tabType 1 the newest first, 0 the most answered first,
     * 2 those within 5 km of the given longitude/latitude, nearest first (all of them when no point is given); with
     * the ask button's column (config "aigcMyQuestion").
     */
    Object aigcHome(Request req) {
        List<JsonObject> rows = store.table("aigcQuestions");
        int tab = req.integer("tabType", 0);
        if (tab == 2) {
            rows = Store.near(rows, req.dbl("latitude"), req.dbl("longitude"), 5000);
        } else {
            rows = new java.util.ArrayList<>(rows);
            rows.sort(tab == 1 ? Comparator.comparingDouble((JsonObject r) -> -Store.num(r, "timestamp", 0))
                    : Comparator.comparingInt((JsonObject r) -> -r.getAsJsonArray("answers").size()));
        }
        int size = req.size(10), from = (req.page() - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) list.add(card(rows.get(i)));
        JsonObject o = new JsonObject();
        o.add("qaList", list);
        o.add("myQuestion", store.config().get("aigcMyQuestion"));
        return o;
    }

    /** One question's card as it stands now (a reply page reloads it): as the lists show it. */
    Object questionDetail(Request req) {
        JsonObject q = store.byId("aigcQuestions", req.require("id"));
        if (q == null) throw ApiError.notFound("question " + req.str("id"));
        return card(q);
    }

    /** A question's card (AigcCardData): the question, its asker and answers, and its web reply page (replyLink). */
    private JsonObject card(JsonObject q) {
        JsonObject card = new JsonObject();
        long id = Long.parseLong(str(q, "id"));
        card.addProperty("itemType", 0);
        card.addProperty("id", id);
        card.addProperty("questionId", id);
        card.addProperty("content", str(q, "content"));
        card.addProperty("gmtCreate", time(q));
        card.addProperty("poiName", str(q, "poiName"));
        card.add("userInfo", user(q));
        JsonObject reply = new JsonObject();
        reply.addProperty("type", HomeEndpoints.LINK_WEB);
        reply.addProperty("url", "#/question/reply/" + id);
        card.add("replyLink", reply);
        JsonArray answers = new JsonArray();
        for (var e : q.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", Long.parseLong(str(a, "id")));
            o.addProperty("questionId", id);
            o.addProperty("type", (int) Store.num(a, "type", 0));
            o.addProperty("content", str(a, "content"));
            o.addProperty("gmtCreate", time(a));
            o.add("userInfo", user(a));
            answers.add(o);
        }
        card.add("answerList", answers);
        return card;
    }

    /** How many questions were asked after startTimeStamp (ms): a tip naming the count, none when there are none. */
    Object updatedQuestions(Request req) {
        long since = req.lng("startTimeStamp", 0);
        long n = store.table("aigcQuestions").stream().filter(q -> Store.num(q, "timestamp", 0) > since).count();
        JsonObject o = new JsonObject();
        if (n > 0) o.addProperty("updatedTips", n + "个新问题");
        o.addProperty("updatedTimestamp", System.currentTimeMillis());
        return o;
    }

    private static String time(JsonObject row) {
        return Instant.ofEpochMilli((long) Store.num(row, "timestamp", 0)).atZone(ZoneId.of("Asia/Shanghai"))
                .toLocalDateTime().toString().replace('T', ' ');
    }

    private static JsonObject user(JsonObject row) {
        JsonObject u = new JsonObject();
        if (row.has("userId")) u.addProperty("userId", Long.parseLong(str(row, "userId")));
        u.addProperty("userName", str(row, "userName"));
        return u;
    }
}
