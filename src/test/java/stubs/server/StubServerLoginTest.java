package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in backend's login flow with plain HTTP, the way the app's Retrofit calls send it. */
public class StubServerLoginTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void smsLoginGivesTokenThatAuthCallsAccept() throws Exception {
        String phone = "13800138000";
        JsonObject sms = call("POST", "app/v1/user/sendLoginSmsV2",
                "{\"phone\":\"" + phone + "\",\"sign\":\"0123456789abcdef0123456789abcdef\"}", null);
        assertEquals(0, sms.get("code").getAsInt());

        Matcher m = Pattern.compile("(\\d{6})").matcher(server.store().lastSms(phone));
        assertTrue(m.find());
        String code = m.group(1);
        String wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = call("POST", "app/v1/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + wrong + "\"}", null);
        assertEquals(AccountEndpoints.BAD_CODE, refused.get("code").getAsInt());

        JsonObject login = call("POST", "app/v1/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        assertEquals(0, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("session").getAsString();
        assertTrue(login.getAsJsonObject("data").get("newUser").getAsBoolean());

        // the code is used up
        JsonObject again = call("POST", "app/v1/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        assertNotEquals(0, again.get("code").getAsInt());

        JsonObject detail = call("GET", "app/v320/user/detail", null, token);
        assertEquals(0, detail.get("code").getAsInt());
        assertEquals(phone, detail.getAsJsonObject("data").get("phone").getAsString());

        JsonObject edit = call("POST", "app/v1/user/updateUserInfo", "{\"username\":\"小满\"}", token);
        assertEquals(0, edit.get("code").getAsInt());
        assertEquals("小满", call("GET", "app/v5140/user/setting", null, token).getAsJsonObject("data").get("username").getAsString());

        JsonObject order = call("POST", "app/v1/order/place/member", "{\"goodsId\":1}", token);
        String orderNo = order.getAsJsonObject("data").get("orderNo").getAsString();
        assertEquals(1, order.getAsJsonObject("data").get("status").getAsInt());
        assertEquals(false, call("POST", "app/v3/order/pay/status", "{\"orderNo\":\"" + orderNo + "\"}", token)
                .getAsJsonObject("data").get("status").getAsBoolean());

        JsonObject expired = call("GET", "app/v320/user/detail", null, "made-up-token");
        assertEquals(ApiError.EXPIRED, expired.get("code").getAsInt());
        assertEquals(401, lastStatus);

        JsonObject unknown = call("POST", "app/v9/nowhere", "{}", token);
        assertEquals(404, unknown.get("code").getAsInt());
    }

    private int lastStatus;

    private JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("sscm-auth", "true");
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        lastStatus = c.getResponseCode();
        try (InputStream in = lastStatus < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
