// Stand-in for the app's own backend (HttpHandler.appUrl): the course screens' endpoints (com/rendazo/sscm/http/API.kt:
// getCourseHomeData, getCourseDetail, getCourseDetailV2, getCommentNumStr, courseCommentList, addCourseComment,
// addCourseVisit, addCoursePlayRecord, requestBuyCourse, getVideoPlayAuth). Courses come from the seed ("courses", "courseCategories");
// comments, visits and play records are kept in memory. Buying a course places an order that stays unpaid
// (OrderEndpoints.UNPAID): a course counts as bought only when it is free or the user holds a paid course order for it.
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import stubs.server.StubServer.Auth;

public class CourseEndpoints implements StubServer.Endpoints {

    static final int ALREADY_BOUGHT = 2001;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v1/course/index", Auth.OPTIONAL, this::home);
        s.get("app/v1/question/getCourseDetailById/{id}", Auth.OPTIONAL, this::detail);
        s.get("app/v1/course/getCourseDetailByStdId/{stdId}", Auth.OPTIONAL, this::detailV2);
        s.get("app/v1/course/getCommentCountStr/{courseId}", Auth.OPTIONAL, this::commentCount);
        s.post("app/v1/course/commentPage", Auth.OPTIONAL, this::comments);
        s.post("app/v1/course/addComment", Auth.REQUIRED, this::addComment);
        s.post("app/v1/course/addVisitCount", Auth.OPTIONAL, this::addVisit);
        s.post("app/v1/course/addPlayRecord", Auth.REQUIRED, this::addPlayRecord);
        s.post("app/v1/order/business/course", Auth.REQUIRED, this::buy);
        s.get("app/v1/question/getVideoPlayAuth/{itemId}", Auth.REQUIRED, this::playAuth);
    }

    private JsonObject course(String id) {
        JsonObject c = store.byId("courses", id);
        if (c == null) throw ApiError.notFound("course " + id);
        return c;
    }

    /** Free courses, and those the user holds a paid course order for. */
    boolean bought(JsonObject course, Request req) {
        if (course.has("free") && course.get("free").getAsBoolean()) return true;
        if (req.user() == null) return false;
        String id = str(course, "id");
        for (JsonObject o : store.ofUser("orders", req.userId())) {
            if ("course".equals(str(o, "kind")) && id.equals(str(o, "goodsId"))
                    && num(o, "status", 0) == OrderEndpoints.PAID) return true;
        }
        return false;
    }

    private static String price(JsonObject c) {
        double p = num(c, "price", 0);
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(p);
    }

    private static String duration(double seconds) {
        long s = (long) seconds;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /** The course's sections: the first is free to watch, the others need the course. */
    private JsonArray chapters(JsonObject c) {
        JsonArray list = new JsonArray();
        int n = (int) num(c, "sections", 0);
        double each = n == 0 ? 0 : num(c, "duration", 0) / n;
        for (int i = 1; i <= n; i++) {
            JsonObject ch = new JsonObject();
            long id = Long.parseLong(str(c, "id")) * 100 + i;
            ch.addProperty("id", id);
            ch.addProperty("isFree", i == 1 || c.get("free").getAsBoolean() ? 1 : 2);
            ch.addProperty("name", str(c, "title") + " " + i);
            ch.addProperty("title", "第" + i + "节");
            ch.addProperty("sort", i);
            ch.addProperty("time", duration(each));
            ch.addProperty("path", str(c, "cover"));
            ch.addProperty("videoId", String.valueOf(id));
            list.add(ch);
        }
        return list;
    }

    private JsonObject playRecord(JsonObject c, Request req) {
        if (req.user() == null) return null;
        JsonObject last = null;
        for (JsonObject r : store.ofUser("coursePlayRecords", req.userId())) {
            if (c == null || str(c, "id").equals(str(r, "courseId"))) last = r;
        }
        if (last == null) return null;
        JsonObject out = new JsonObject();
        out.addProperty("courseId", num(last, "courseId", 0));
        out.addProperty("courseItemId", num(last, "courseItemId", 0));
        out.addProperty("playTime", num(last, "playTime", 0));
        return out;
    }

    /** CourseItemData. */
    JsonObject item(JsonObject c, Request req) {
        String id = str(c, "id");
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(id));
        out.addProperty("name", str(c, "title"));
        out.addProperty("cover", str(c, "cover"));
        out.addProperty("videoCover", str(c, "cover"));
        out.addProperty("introduce", str(c, "intro"));
        out.addProperty("source", str(c, "teacher"));
        out.addProperty("tag", c.get("free").getAsBoolean() ? "免费" : "¥" + price(c));
        out.addProperty("isBuy", bought(c, req));
        out.addProperty("stdQuestionId", Long.parseLong(id));
        out.addProperty("commentCountStr", commentCountOf(id));
        out.addProperty("visitCountStr", String.valueOf(store.where("courseVisits", r -> id.equals(str(r, "courseId"))).size()));
        out.addProperty("commentHint", "说说你的看法");
        out.add("updateInfo", c.get("updateInfo"));
        out.add("itemList", chapters(c));
        out.add("playRecord", playRecord(c, req));
        JsonObject link = new JsonObject();
        link.addProperty("type", 5);
        link.addProperty("url", "COURSE_PAGE");
        link.addProperty("params", "{\"id\":" + id + "}");
        out.add("link", link);
        // The player's buy cover opens it with "_<section id>" added: the course's web buy page.
        JsonObject buy = new JsonObject();
        buy.addProperty("type", 6);
        buy.addProperty("url", "#/course/buy/" + id);
        out.add("buyLink", buy);
        return out;
    }

    Object home(Request req) {
        JsonObject out = new JsonObject();
        JsonArray banners = new JsonArray();
        JsonArray courses = new JsonArray();
        for (JsonObject c : store.table("courses")) {
            courses.add(item(c, req));
            JsonObject b = new JsonObject();
            b.addProperty("id", str(c, "id"));
            b.addProperty("pictureUrl", str(c, "cover"));
            b.addProperty("name", str(c, "title"));
            banners.add(b);
        }
        out.add("banners", banners);
        out.add("courses", courses);
        out.add("playRecord", playRecord(null, req));
        return out;
    }

    /** CourseDetailData (the buy page and CoursePlayActivity). */
    Object detail(Request req) {
        JsonObject c = course(req.require("id"));
        JsonObject out = new JsonObject();
        String id = str(c, "id");
        out.addProperty("id", Long.parseLong(id));
        out.addProperty("name", str(c, "title"));
        out.addProperty("title", str(c, "title"));
        out.addProperty("cover", str(c, "cover"));
        out.addProperty("des", str(c, "intro"));
        out.addProperty("introduce", str(c, "intro"));
        out.addProperty("isBuy", bought(c, req));
        out.addProperty("price", price(c));
        out.addProperty("showPrice", "¥" + price(c));
        out.addProperty("salePrice", "¥" + price(c));
        out.addProperty("tag", str(c, "teacher"));
        out.addProperty("type", 1);
        JsonArray videos = new JsonArray();
        for (var e : chapters(c)) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.add("id", ch.get("id"));
            v.add("isFree", ch.get("isFree"));
            v.add("time", ch.get("time"));
            v.add("title", ch.get("title"));
            videos.add(v);
        }
        out.add("itemList", videos);
        return out;
    }

    Object detailV2(Request req) {
        return item(course(req.require("stdId")), req);
    }

    private String commentCountOf(String courseId) {
        return String.valueOf(store.where("courseComments", r -> courseId.equals(str(r, "courseId"))).size());
    }

    Object commentCount(Request req) {
        return commentCountOf(course(req.require("courseId")).get("id").getAsString());
    }

    /** CommentRequestData: refId = the course, current/size = the page. Newest first. */
    Object comments(Request req) {
        String courseId = req.require("refId");
        List<JsonObject> rows = new ArrayList<>(store.where("courseComments", r -> courseId.equals(str(r, "courseId"))));
        java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("commentId", Long.parseLong(str(r, "id")));
            c.addProperty("content", str(r, "content"));
            c.addProperty("commentTime", str(r, "time"));
            c.addProperty("userId", (long) num(r, "userId", 0));
            c.addProperty("userName", str(r, "userName"));
            c.addProperty("userAvatar", str(r, "userAvatar"));
            c.addProperty("like", false);
            c.addProperty("likeNum", 0);
            c.addProperty("inPerson", req.user() != null && req.userId().equals(str(r, "userId")));
            out.add(c);
        }
        return Store.page(out, req.integer("current", 1), req.size(10));
    }

    /** CommentAddData: content, courseId, courseName. */
    Object addComment(Request req) {
        String content = req.require("content").trim();
        if (content.isEmpty()) throw ApiError.badRequest("content is empty");
        course(req.require("courseId"));
        JsonObject user = req.user();
        JsonObject row = new JsonObject();
        row.addProperty("courseId", req.str("courseId"));
        row.addProperty("userId", req.userId());
        row.addProperty("userName", str(user, "username") != null ? str(user, "username") : str(user, "phone"));
        row.addProperty("userAvatar", str(user, "avatar"));
        row.addProperty("content", content);
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        store.insert("courseComments", row);
        return true;
    }

    Object addVisit(Request req) {
        course(req.require("courseId"));
        JsonObject row = new JsonObject();
        row.addProperty("courseId", req.str("courseId"));
        if (req.user() != null) row.addProperty("userId", req.userId());
        store.insert("courseVisits", row);
        return true;
    }

    /** CoursePlayData: courseId, courseItemId, playTime (seconds). */
    Object addPlayRecord(Request req) {
        course(req.require("courseId"));
        JsonObject row = new JsonObject();
        row.addProperty("courseId", req.str("courseId"));
        row.addProperty("courseItemId", req.lng("courseItemId", 0));
        row.addProperty("playTime", req.lng("playTime", 0));
        row.addProperty("userId", req.userId());
        store.insert("coursePlayRecords", row);
        return true;
    }

    /**
     * VideoPlayAuthData of a course section (id = course id * 100 + section): the first section of any course, every
     * section of a bought one; the others are refused.
     */
    Object playAuth(Request req) {
        long item = Long.parseLong(req.require("itemId"));
        JsonObject c = course(String.valueOf(item / 100));
        int section = (int) (item % 100);
        if (section < 1 || section > (int) num(c, "sections", 0)) throw ApiError.notFound("section " + item);
        if (section != 1 && !bought(c, req)) throw ApiError.refused(403, "购买课程后可观看");
        JsonObject o = new JsonObject();
        o.addProperty("videoId", String.valueOf(item));
        o.addProperty("playAuth", "auth-" + item + "-" + req.userId());
        return o;
    }

    /** An unpaid course order; the app opens its web pay page with the order number ("#/pay/{orderNo}"). */
    Object buy(Request req) {
        JsonObject c = course(req.require("goodsId"));
        if (bought(c, req)) throw ApiError.refused(ALREADY_BOUGHT, "已购买该课程");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "SO" + System.currentTimeMillis() + store.randomDigits(4));
        order.addProperty("userId", req.userId());
        order.addProperty("kind", "course");
        order.addProperty("goodsId", str(c, "id"));
        order.addProperty("amount", price(c));
        order.addProperty("status", OrderEndpoints.UNPAID);
        store.insert("orders", order);
        return str(order, "orderNo");
    }
}
