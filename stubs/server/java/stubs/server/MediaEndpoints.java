package stubs.server;

// The common video page (component/http/API.kt: getCommonVideoData, getVideoPlayAuth) and the college section page
// (API.getSectionPage). Videos come from the seed
// ("videos"); a play auth is issued for a known video only and names the video it opens.

import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
}
