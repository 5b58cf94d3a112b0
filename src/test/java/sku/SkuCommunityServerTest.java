package sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.StubServer;

/** The backend stand-in's position-analysis (sku/http/API.kt) and community (community/http/API.kt) endpoints. */
public class SkuCommunityServerTest {

    private StubServer server;
    private String alice;
    private String bob;

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
        alice = login("13800000001");
        bob = login("13800000002");
    }

    @After
    public void stop() {
        server.stop();
    }

    private String login(String phone) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        call("POST", "app/v1/user/sendLoginSms", sms, null);
        String text = server.store().lastSms(phone);
        String code = text.replaceAll("\\D*(\\d{6}).*", "$1");
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("code", code);
        return call("POST", "app/v1/user/login", login, null).getAsJsonObject("data").get("session").getAsString();
    }

    private JsonObject call(String method, String path, JsonObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject body(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    @Test
    public void communitySearchFiltersCollectsAndCountsTheQuota() throws Exception {
        JsonObject all = call("POST", "app/v2/community/screen/initialize", body("cityCode", "310100", "searchType", 0), alice);
        assertEquals(4, all.getAsJsonObject("data").getAsJsonArray("poi").size());
        assertEquals(2, all.getAsJsonObject("data").getAsJsonArray("region").size());
        JsonObject cheap = call("POST", "app/v2/community/screen/initialize",
                body("cityCode", "310100", "searchType", 0, "price", "-70000"), alice);
        JsonArray poi = cheap.getAsJsonObject("data").getAsJsonArray("poi");
        assertEquals(1, poi.size());
        String code = poi.get(0).getAsJsonObject().get("code").getAsString();

        assertFalse(call("GET", "app/v1/community/screen/check/collectStatus/" + code, null, alice).get("data").getAsBoolean());
        call("POST", "app/v1/collect/add", body("refId", code, "type", 4), alice);
        assertTrue(call("GET", "app/v1/community/screen/check/collectStatus/" + code, null, alice).get("data").getAsBoolean());
        assertFalse(call("GET", "app/v1/community/screen/check/collectStatus/" + code, null, bob).get("data").getAsBoolean());

        // Two searches so far; the third uses the last free one of the day, then the benefit is gone.
        assertTrue(call("GET", "app/v1/community/screen/check/benefit", null, alice).get("data").getAsBoolean());
        call("POST", "app/v2/community/screen/initialize", body("cityCode", "310100", "searchType", 0), alice);
        assertFalse(call("GET", "app/v1/community/screen/check/benefit", null, alice).get("data").getAsBoolean());
        assertTrue(call("GET", "app/v1/community/screen/check/benefit", null, bob).get("data").getAsBoolean());
        // No token: an expired login.
        assertEquals(401, call("GET", "app/v1/community/screen/check/benefit", null, null).get("code").getAsInt());
    }

    @Test
    public void locateBrandsAndIndustries() throws Exception {
        JsonObject loc = call("POST", "app/v2/data/public/getRegionFenceByLonLat",
                body("latitude", 31.229, "longitude", 121.452), alice).getAsJsonObject("data");
        assertEquals("上海市", loc.get("cityName").getAsString());
        assertEquals("静安区", loc.get("regionName").getAsString());
        JsonObject brands = call("POST", "app/v2/joinBrand/config", new JsonObject(), alice).getAsJsonObject("data");
        assertTrue(brands.getAsJsonArray("brandList").size() > 0);
        JsonArray tree = call("GET", "app/v1/data/public/formatCategory/community?showAll=false", null, alice).getAsJsonArray("data");
        assertEquals("餐饮", tree.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void publishLikeFollowCommentReplyAndDelete() throws Exception {
        JsonObject post = new JsonObject();
        post.addProperty("title", "新店开张");
        post.addProperty("content", "欢迎来看看");
        JsonArray files = new JsonArray();
        files.add(body("fileName", "a.mp4", "fileType", 2, "fileUrl", "https://media.app.example/a.mp4"));
        post.add("fileList", files);
        assertTrue(call("POST", "app/v2/community/submit/saveOrUpdate", post, alice).get("data").getAsBoolean());
        // Without media the post is refused.
        assertEquals(400, call("POST", "app/v2/community/submit/saveOrUpdate", body("title", "x"), alice).get("code").getAsInt());

        JsonArray list = call("POST", "app/v3/community/index/video/listVideoData", new JsonObject(), bob).getAsJsonArray("data");
        JsonObject mine = list.get(0).getAsJsonObject();
        assertEquals("新店开张", mine.get("title").getAsString());
        String code = mine.get("code").getAsString();
        String id = mine.get("id").getAsString();

        assertEquals(1, call("POST", "app/v2/community/publish/like", body("publishId", id), bob).get("data").getAsInt());
        JsonObject follow = call("POST", "app/v3/community/user/follow", body("followUserId", mine.get("userId").getAsString()), bob);
        assertEquals(1, follow.getAsJsonObject("data").get("followType").getAsInt());
        JsonObject comment = call("POST", "app/v2/community/comment/save", body("publishId", id, "content", "不错"), bob).getAsJsonObject("data");
        String commentId = comment.get("commentId").getAsString();
        call("POST", "app/v2/community/comment/reply", body("commentId", commentId, "content", "谢谢"), alice);

        JsonObject details = call("POST", "app/v3/community/publish/detail", body("code", code), bob).getAsJsonObject("data");
        assertTrue(details.get("isLike").getAsBoolean());
        assertEquals(1, details.get("likeNum").getAsInt());
        assertEquals(1, details.get("commentNum").getAsInt());
        assertFalse(details.get("isAuthor").getAsBoolean());
        JsonObject page = call("POST", "app/v2/community/comment/listPage", body("refId", id, "current", 1, "size", 10), alice).getAsJsonObject("data");
        JsonObject first = page.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, first.getAsJsonObject("replyResp").get("total").getAsInt());

        // Only the author deletes the post.
        assertEquals(3001, call("POST", "app/v2/community/publish/delete", body("publishId", id), bob).get("code").getAsInt());
        assertTrue(call("POST", "app/v2/community/publish/delete", body("publishId", id), alice).get("data").getAsBoolean());
        assertEquals(404, call("POST", "app/v3/community/publish/detail", body("code", code), bob).get("code").getAsInt());
    }
}
