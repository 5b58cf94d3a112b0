// Stand-in for the app's own backend (HttpHandler.appUrl): the community endpoints of
// com/rendazo/sscm/community/http/API.kt (posts with images or videos, their details and swipe list, likes, favourites,
// follows, comments and replies, deleting, publishing and editing, tags, the goods a post can carry, play reports)
// and the publish dialog (PublishDialogData: seed "communityPopups"). Posts come from the seed ("communityPosts") and
// from what users publish, the goods a user can link from seed "communityGoods"; every count and flag is computed from
// what the users did (tables communityLikes, communityFavorites, communityFollows, communityComments, ...).
package stubs.server;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.server.StubServer.Auth;

public class CommunityEndpoints implements StubServer.Endpoints {

    /** DetailsFollowType: 1 following, 2 not following, 3 following each other. */
    static final int FOLLOW = 1;
    static final int UN_FOLLOW = 2;
    static final int EACH_FOLLOW = 3;
    static final int NOT_AUTHOR = 3001;

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v2/community/submit/saveOrUpdate", Auth.REQUIRED, this::saveOrUpdate);
        s.get("app/v2/community/publish/goods/validateUserIdentity", Auth.REQUIRED, this::userIdentity);
        s.post("app/v2/community/publish/goods/listUserGoods", Auth.REQUIRED, this::userGoods);
        s.post("app/v3/community/publish/detail", Auth.OPTIONAL, this::detail);
        s.post("app/v3/community/index/video/listVideoData", Auth.OPTIONAL, this::listVideo);
        s.post("app/v2/community/tags/listPage", Auth.REQUIRED, this::tags);
        s.post("app/v2/community/publish/delete", Auth.REQUIRED, this::deletePost);
        s.post("app/v2/community/publish/favorite", Auth.REQUIRED, req -> toggle(req, "communityFavorites"));
        s.post("app/v2/community/publish/like", Auth.REQUIRED, req -> toggle(req, "communityLikes"));
        s.post("app/v2/community/publish/listPage", Auth.REQUIRED, this::myPosts);
        s.post("app/v3/community/user/follow", Auth.REQUIRED, this::follow);
        s.post("app/v2/community/comment/like", Auth.REQUIRED, this::likeComment);
        s.post("app/v2/community/comment/listPage", Auth.OPTIONAL, this::comments);
        s.post("app/v2/community/comment/delete", Auth.REQUIRED, this::deleteComment);
        s.post("app/v2/community/comment/reply", Auth.REQUIRED, this::reply);
        s.post("app/v2/community/comment/listReplyPage", Auth.OPTIONAL, this::replies);
        s.post("app/v2/community/comment/save", Auth.REQUIRED, this::comment);
        s.post("app/v2/community/submit/updateDetail", Auth.REQUIRED, this::editData);
        s.post("app/v2/community/publish/refreshDetail", Auth.OPTIONAL, this::refreshDetail);
        s.post("app/v1/videoPlay/upload", Auth.OPTIONAL, this::playInfo);
        s.get("app/v2/community/index/getPopupPage", Auth.REQUIRED, r -> store.table("communityPopups").isEmpty() ? null : store.table("communityPopups").get(0));
    }

    // ---- posts ----

    private List<JsonObject> posts() {
        return store.table("communityPosts");
    }

    private JsonObject post(String idOrCode) {
        for (JsonObject p : posts()) {
            if (idOrCode.equals(str(p, "id")) || idOrCode.equals(str(p, "code"))) return p;
        }
        throw ApiError.notFound("post " + idOrCode);
    }

    private String viewer(Request req) {
        return req.user() == null ? null : req.userId();
    }

    private int count(String table, String field, String value) {
        return store.where(table, r -> value.equals(str(r, field))).size();
    }

    private boolean did(String table, String userId, String field, String value) {
        if (userId == null) return false;
        return !store.where(table, r -> userId.equals(str(r, "userId")) && value.equals(str(r, field))).isEmpty();
    }

    private JsonObject user(String userId) {
        return store.byId("users", userId);
    }

    private String userName(JsonObject row) {
        JsonObject u = user(str(row, "userId"));
        if (u != null && str(u, "username") != null) return str(u, "username");
        return str(row, "userName") != null ? str(row, "userName") : "用户" + str(row, "userId");
    }

    private String userAvatar(JsonObject row) {
        JsonObject u = user(str(row, "userId"));
        if (u != null && str(u, "avatar") != null) return str(u, "avatar");
        return str(row, "userAvatar") != null ? str(row, "userAvatar") : store.config("defaultAvatar", "");
    }

    /** DetailsFollowType of the viewer towards the author. */
    private int followType(String viewer, String author) {
        if (viewer == null || author == null) return UN_FOLLOW;
        boolean mine = follows(viewer, author);
        if (!mine) return UN_FOLLOW;
        return follows(author, viewer) ? EACH_FOLLOW : FOLLOW;
    }

    private boolean follows(String from, String to) {
        return !store.where("communityFollows", r -> from.equals(str(r, "userId")) && to.equals(str(r, "followUserId"))).isEmpty();
    }

    private static JsonObject link(int type, String url) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("url", url);
        return l;
    }

    /** VideoDetailsData of a post as the viewer sees it. */
    private JsonObject details(JsonObject p, String viewer) {
        String id = str(p, "id");
        String author = str(p, "userId");
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(id));
        out.addProperty("submitId", Long.parseLong(id));
        out.addProperty("code", str(p, "code"));
        out.addProperty("title", str(p, "title") == null ? "" : str(p, "title"));
        out.addProperty("content", str(p, "content"));
        out.addProperty("coverUrl", str(p, "coverUrl"));
        out.addProperty("city", str(p, "city"));
        out.add("fileList", p.has("fileList") ? p.get("fileList").deepCopy() : new JsonArray());
        out.add("cardList", p.has("cardList") ? p.get("cardList").deepCopy() : new JsonArray());
        out.add("tags", p.has("tags") ? p.get("tags").deepCopy() : new JsonArray());
        out.addProperty("publishTime", TIME.format(Instant.ofEpochMilli((long) num(p, "createTime", 0))));
        out.addProperty("userId", author == null ? null : parseLong(author));
        out.addProperty("userName", userName(p));
        out.addProperty("userAvatar", userAvatar(p));
        out.addProperty("likeNum", count("communityLikes", "publishId", id));
        out.addProperty("isLike", did("communityLikes", viewer, "publishId", id));
        out.addProperty("favoriteNum", count("communityFavorites", "publishId", id));
        out.addProperty("isFavorite", did("communityFavorites", viewer, "publishId", id));
        out.addProperty("commentNum", count("communityComments", "publishId", id));
        int followType = followType(viewer, author);
        out.addProperty("isFollow", followType != UN_FOLLOW);
        out.addProperty("followType", followType);
        boolean isAuthor = viewer != null && viewer.equals(author);
        out.addProperty("isAuthor", isAuthor);
        out.add("complaintLink", link(1, "#/complaint?publishId=" + id));
        out.add("updateLink", isAuthor ? link(5, "COMMUNITY_PUBLISH_PAGE?id=" + id) : JsonNull.INSTANCE);
        out.add("userLink", link(1, "#/community/user?userId=" + author));
        return out;
    }

    /**
     * 我的's lists (CommunityPageListData of PageItemData), newest first: pageType 1 the user's own posts, 2 the posts
     * they collected (communityFavorites), 3 the posts they liked (communityLikes).
     */
    Object myPosts(Request req) {
        String userId = req.userId();
        int pageType = req.integer("pageType", 1);
        List<JsonObject> rows = new ArrayList<>();
        if (pageType == 1) {
            rows.addAll(store.where("communityPosts", r -> userId.equals(str(r, "userId"))));
            rows.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "createTime", 0)).reversed());
        } else if (pageType == 2 || pageType == 3) {
            List<JsonObject> marks = new ArrayList<>(store.ofUser(pageType == 2 ? "communityFavorites" : "communityLikes", userId));
            java.util.Collections.reverse(marks);
            for (JsonObject m : marks) {
                for (JsonObject p : posts()) if (str(p, "id").equals(str(m, "publishId"))) rows.add(p);
            }
        } else {
            throw ApiError.badRequest("pageType must be 1, 2 or 3");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : rows) items.add(pageItem(p, userId));
        return Store.page(items, req.page(), req.size(10));
    }

    /** PageItemData of a post (a card of 我的's lists) as the viewer sees it; it opens the post. */
    private JsonObject pageItem(JsonObject p, String viewer) {
        JsonObject d = details(p, viewer);
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "submitId", "title", "city", "userId", "userName", "userAvatar", "likeNum", "isLike"}) {
            out.add(f, d.get(f));
        }
        String cover = str(p, "coverUrl");
        if (cover != null && cover.startsWith("{\"")) {
            // A post published from the app keeps its cover as the cover file's JSON (CommunityFileList).
            JsonObject f = com.google.gson.JsonParser.parseString(cover).getAsJsonObject();
            cover = str(f, "fileUrl");
            if (f.has("width") && f.has("height")) {
                out.addProperty("coverWidth", (int) num(f, "width", 0));
                out.addProperty("coverHeight", (int) num(f, "height", 0));
            }
        }
        if (cover == null && p.has("fileList") && p.get("fileList").isJsonArray() && p.getAsJsonArray("fileList").size() > 0
                && p.getAsJsonArray("fileList").get(0).isJsonObject()) {
            cover = str(p.getAsJsonArray("fileList").get(0).getAsJsonObject(), "fileUrl");
        }
        out.addProperty("minCoverUrl", cover);
        out.addProperty("readNum", (long) num(p, "readNum", 0));
        out.addProperty("isPublic", (int) num(p, "isPublic", 1));
        JsonObject open = link(5, "COMMUNITY_VIDEO_PAGE");
        open.addProperty("id", str(p, "id"));
        out.add("link", open);
        out.add("headLink", d.get("userLink"));
        return out;
    }

    private static Long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Object detail(Request req) {
        return details(post(req.require("code")), viewer(req));
    }

    /** The post named by code first, then the other video posts, newest first. */
    Object listVideo(Request req) {
        String code = req.str("code");
        List<JsonObject> rows = new ArrayList<>(posts());
        rows.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "createTime", 0)).reversed());
        JsonArray out = new JsonArray();
        if (code != null) out.add(details(post(code), viewer(req)));
        for (JsonObject p : rows) {
            if (code != null && (code.equals(str(p, "code")) || code.equals(str(p, "id")))) continue;
            if (!hasVideo(p)) continue;
            out.add(details(p, viewer(req)));
        }
        return out;
    }

    private static boolean hasVideo(JsonObject p) {
        if (!p.has("fileList") || !p.get("fileList").isJsonArray()) return false;
        for (JsonElement f : p.getAsJsonArray("fileList")) {
            if (f.isJsonObject() && num(f.getAsJsonObject(), "fileType", 0) == 2) return true;
        }
        return false;
    }

    Object refreshDetail(Request req) {
        JsonObject d = details(post(req.require("id")), viewer(req));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "commentNum", "favoriteNum", "isFavorite", "isFollow", "isLike", "likeNum"}) {
            out.add(f, d.get(f));
        }
        return out;
    }

    /** Likes or favourites a post, or takes it back; answers the new count. */
    Object toggle(Request req, String table) {
        String userId = req.userId();
        String publishId = str(post(req.require("publishId")), "id");
        if (!store.delete(table, r -> userId.equals(str(r, "userId")) && publishId.equals(str(r, "publishId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("publishId", publishId);
            store.insert(table, row);
        }
        return count(table, "publishId", publishId);
    }

    Object follow(Request req) {
        String userId = req.userId();
        String other = req.require("followUserId");
        if (other.equals(userId)) throw ApiError.refused(NOT_AUTHOR, "不能关注自己");
        if (!store.delete("communityFollows", r -> userId.equals(str(r, "userId")) && other.equals(str(r, "followUserId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("followUserId", other);
            store.insert("communityFollows", row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("followType", followType(userId, other));
        return out;
    }

    Object deletePost(Request req) {
        String userId = req.userId();
        JsonObject p = post(req.require("publishId"));
        if (!userId.equals(str(p, "userId"))) throw ApiError.refused(NOT_AUTHOR, "只能删除自己发布的内容");
        String id = str(p, "id");
        store.delete("communityPosts", r -> id.equals(str(r, "id")));
        store.delete("communityComments", r -> id.equals(str(r, "publishId")));
        return true;
    }

    /** Publishes a post (CommunityPublishData), or saves the author's edit when the body names an id. */
    Object saveOrUpdate(Request req) {
        String userId = req.userId();
        JsonObject body = req.params();
        if (!body.has("fileList") || !body.get("fileList").isJsonArray() || body.getAsJsonArray("fileList").size() == 0) {
            throw ApiError.badRequest("fileList is required");
        }
        JsonObject row = null;
        if (req.has("id")) {
            row = post(req.str("id"));
            if (!userId.equals(str(row, "userId"))) throw ApiError.refused(NOT_AUTHOR, "只能编辑自己发布的内容");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            store.insert("communityPosts", row);
            row.addProperty("code", "CP" + str(row, "id"));
        }
        for (String f : new String[]{"title", "content", "coverUrl", "fileList", "tags", "geoReq", "goodsReqs", "cardList", "isPublic", "hasGoods"}) {
            if (body.has(f)) row.add(f, body.get(f).deepCopy());
        }
        JsonObject geo = body.has("geoReq") && body.get("geoReq").isJsonObject() ? body.getAsJsonObject("geoReq") : null;
        if (geo != null) row.addProperty("city", str(geo, "address"));
        if (!body.has("cardList") && body.has("goodsReqs")) row.add("cardList", cards(userId, body.get("goodsReqs")));
        return true;
    }

    /** The cards of the goods a post carries: the user's own goods named in goodsReqs. */
    private JsonArray cards(String userId, JsonElement goodsReqs) {
        JsonArray out = new JsonArray();
        if (!goodsReqs.isJsonArray()) return out;
        for (JsonElement g : goodsReqs.getAsJsonArray()) {
            String refId = g.isJsonObject() ? str(g.getAsJsonObject(), "refId") : null;
            for (JsonObject goods : store.ofUser("communityGoods", userId)) {
                if (refId != null && refId.equals(str(goods, "refId"))) {
                    JsonObject c = goods.deepCopy();
                    c.remove("userId");
                    c.remove("id");
                    c.remove("createTime");
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** The stored post as CommunityPublishData, for the author's editor. */
    Object editData(Request req) {
        String userId = req.userId();
        JsonObject p = post(req.require("id"));
        if (!userId.equals(str(p, "userId"))) throw ApiError.refused(NOT_AUTHOR, "只能编辑自己发布的内容");
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(str(p, "id")));
        out.addProperty("submitId", Long.parseLong(str(p, "id")));
        for (String f : new String[]{"title", "coverUrl", "content", "tags", "geoReq", "goodsReqs", "cardList", "fileList", "isPublic", "hasGoods"}) {
            out.add(f, p.has(f) ? p.get(f).deepCopy() : JsonNull.INSTANCE);
        }
        return out;
    }

    Object userIdentity(Request req) {
        JsonObject u = req.user();
        boolean hasGoods = !store.ofUser("communityGoods", req.userId()).isEmpty();
        JsonObject out = new JsonObject();
        out.addProperty("hasGoods", hasGoods);
        out.addProperty("userIdentity", hasGoods ? 2 : 1);
        out.addProperty("userIdentityText", hasGoods ? "商家" : str(u, "identityText"));
        return out;
    }

    /** The goods of the signed-in user that a post can link to (CommunityGoodsData). */
    Object userGoods(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject g : store.ofUser("communityGoods", req.userId())) {
            JsonObject c = g.deepCopy();
            c.remove("userId");
            c.remove("id");
            c.remove("createTime");
            data.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Tags for a post (TagsData); size -1 means all. */
    Object tags(Request req) {
        List<JsonObject> rows = Store.matching(store.table("communityTags"), req.str("name"), "name");
        int size = req.integer("size", 20);
        int page = Math.max(1, req.integer("current", 1));
        JsonArray data = new JsonArray();
        int from = size < 0 ? 0 : (page - 1) * size;
        int to = size < 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", (int) num(rows.get(i), "id", 0));
            t.addProperty("name", str(rows.get(i), "name"));
            t.addProperty("icon", str(rows.get(i), "icon"));
            t.addProperty("isSelected", false);
            data.add(t);
        }
        JsonObject out = new JsonObject();
        out.addProperty("current", page);
        out.addProperty("size", size);
        out.addProperty("total", rows.size());
        out.add("data", data);
        return out;
    }

    // ---- comments ----

    private JsonObject commentRow(String commentId) {
        JsonObject c = store.byId("communityComments", commentId);
        if (c == null) c = store.byId("communityReplies", commentId);
        if (c == null) throw ApiError.notFound("comment " + commentId);
        return c;
    }

    private JsonObject commentOut(JsonObject c, String viewer, String authorOfPost) {
        String id = str(c, "id");
        JsonObject out = new JsonObject();
        out.addProperty("commentId", Long.parseLong(str(c, "commentId") == null ? id : str(c, "commentId")));
        out.addProperty("city", str(c, "city"));
        out.addProperty("commentTime", TIME.format(Instant.ofEpochMilli((long) num(c, "createTime", 0))));
        out.addProperty("content", str(c, "content"));
        out.addProperty("like", did("communityCommentLikes", viewer, "commentId", id));
        out.addProperty("likeNum", count("communityCommentLikes", "commentId", id));
        out.addProperty("userAvatar", userAvatar(c));
        out.addProperty("userId", parseLong(str(c, "userId")));
        out.addProperty("userIdentity", 1);
        out.add("userIdentityText", JsonNull.INSTANCE);
        out.addProperty("userName", userName(c));
        out.add("userLink", link(1, "#/community/user?userId=" + str(c, "userId")));
        out.addProperty("inPerson", viewer != null && viewer.equals(str(c, "userId")));
        return out;
    }

    private JsonObject replyOut(JsonObject r, String viewer, String authorOfPost) {
        JsonObject out = commentOut(r, viewer, authorOfPost);
        out.addProperty("replyId", Long.parseLong(str(r, "id")));
        JsonObject to = store.byId("communityComments", str(r, "replyToId"));
        if (to == null) to = store.byId("communityReplies", str(r, "replyToId"));
        out.addProperty("replyUserId", to == null ? null : parseLong(str(to, "userId")));
        out.addProperty("replyUserName", to == null ? null : userName(to));
        out.addProperty("replyTotalNum", count("communityReplies", "commentId", str(r, "commentId")));
        return out;
    }

    private List<JsonObject> repliesOf(String commentId) {
        List<JsonObject> rows = store.where("communityReplies", r -> commentId.equals(str(r, "commentId")));
        rows.sort(Comparator.comparingDouble(r -> num(r, "createTime", 0)));
        return rows;
    }

    /** A post's comments, newest first (CommentData); each with its first reply and the reply count. */
    Object comments(Request req) {
        String publishId = str(post(req.require("refId")), "id");
        String author = str(post(publishId), "userId");
        String viewer = viewer(req);
        List<JsonObject> rows = store.where("communityComments", r -> publishId.equals(str(r, "publishId")));
        rows.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "createTime", 0)).reversed());
        String pinned = req.str("messageCommentId");
        if (pinned != null) {
            rows.sort(Comparator.comparingInt(r -> pinned.equals(str(r, "id")) ? 0 : 1));
        }
        int page = Math.max(1, req.integer("current", 1));
        int size = req.size(10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject c = commentOut(rows.get(i), viewer, author);
            List<JsonObject> replies = repliesOf(str(rows.get(i), "id"));
            JsonObject resp = new JsonObject();
            JsonArray list = new JsonArray();
            if (!replies.isEmpty()) list.add(replyOut(replies.get(0), viewer, author));
            resp.add("replyList", list);
            resp.addProperty("total", replies.size());
            c.add("replyResp", resp);
            data.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("current", page);
        out.addProperty("hitCount", false);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.add("data", data);
        out.addProperty("searchCount", true);
        out.addProperty("size", size);
        out.addProperty("total", rows.size());
        return out;
    }

    /** Replies of a comment after lastId (ReplyData). */
    Object replies(Request req) {
        String commentId = req.require("commentId");
        JsonObject comment = commentRow(commentId);
        String author = str(post(str(comment, "publishId")), "userId");
        long lastId = req.lng("lastId", -1);
        int size = req.size(3);
        JsonArray data = new JsonArray();
        for (JsonObject r : repliesOf(commentId)) {
            if (lastId >= 0 && Long.parseLong(str(r, "id")) <= lastId) continue;
            if (data.size() >= size) break;
            data.add(replyOut(r, viewer(req), author));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static String content(Request req) {
        String content = req.require("content");
        if (content.length() > 500) throw ApiError.badRequest("content is longer than 500");
        return content;
    }

    Object comment(Request req) {
        String userId = req.userId();
        JsonObject p = post(req.require("publishId"));
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("publishId", str(p, "id"));
        row.addProperty("content", content(req));
        store.insert("communityComments", row);
        JsonObject out = commentOut(row, userId, str(p, "userId"));
        JsonObject resp = new JsonObject();
        resp.add("replyList", new JsonArray());
        resp.addProperty("total", 0);
        out.add("replyResp", resp);
        return out;
    }

    /** A reply to a comment or to a reply (commentId names either). */
    Object reply(Request req) {
        String userId = req.userId();
        JsonObject to = commentRow(req.require("commentId"));
        String rootId = str(to, "commentId") != null ? str(to, "commentId") : str(to, "id");
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("commentId", rootId);
        row.addProperty("replyToId", str(to, "id"));
        row.addProperty("publishId", str(to, "publishId"));
        row.addProperty("content", content(req));
        row.addProperty("id", String.valueOf(store.nextId("communityComments")));
        store.insert("communityReplies", row);
        return replyOut(row, userId, str(post(str(to, "publishId")), "userId"));
    }

    Object likeComment(Request req) {
        String userId = req.userId();
        String commentId = str(commentRow(req.require("commentId")), "id");
        if (!store.delete("communityCommentLikes", r -> userId.equals(str(r, "userId")) && commentId.equals(str(r, "commentId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("commentId", commentId);
            store.insert("communityCommentLikes", row);
        }
        return count("communityCommentLikes", "commentId", commentId);
    }

    /** The writer of a comment or reply, or the author of the post, may delete it (with its replies). */
    Object deleteComment(Request req) {
        String userId = req.userId();
        JsonObject c = commentRow(req.require("commentId"));
        String postAuthor = str(post(str(c, "publishId")), "userId");
        if (!userId.equals(str(c, "userId")) && !userId.equals(postAuthor)) {
            throw ApiError.refused(NOT_AUTHOR, "只能删除自己的评论");
        }
        String id = str(c, "id");
        store.delete("communityComments", r -> id.equals(str(r, "id")));
        store.delete("communityReplies", r -> id.equals(str(r, "id")) || id.equals(str(r, "commentId")));
        return true;
    }

    /** Keeps a play report (VideoPlayUploadInfoData); answers its record id. */
    Object playInfo(Request req) {
        JsonObject row = req.params().deepCopy();
        row.remove("id");
        row.addProperty("refIdOfPlay", req.str("id"));
        if (req.user() != null) row.addProperty("userId", req.userId());
        store.insert("videoPlays", row);
        return Long.parseLong(str(row, "id"));
    }
}
