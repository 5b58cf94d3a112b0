package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The account part's endpoints of the backend stand-in, called as the app calls them (JSON bodies, token in Authorization). */
public class AccountStubEndpointsTest {
    private StubServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
        String phone = "13800001234";
        call("POST", "app/v1/user/sendLoginSms", "{\"phone\":\"" + phone + "\"}", null);
        String sms = server.store().lastSms(phone);
        String code = sms.replaceAll("\\D*(\\d{6}).*", "$1");
        JsonObject user = call("POST", "app/v1/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null)
                .getAsJsonObject("data");
        token = user.get("session").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void scanToLogInConfirmsAWaitingCodeOnce() throws Exception {
        String qrcode = call("POST", "app/v1/qrcodeLogin/qrcode/create", "{}", null).getAsJsonObject("data").get("qrcode").getAsString();
        JsonObject first = call("POST", "app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"" + qrcode + "\"}", token);
        assertEquals("success", first.getAsJsonObject("data").get("qrStatus").getAsString());
        JsonObject again = call("POST", "app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"" + qrcode + "\"}", token);
        assertEquals("fail", again.getAsJsonObject("data").get("qrStatus").getAsString());
        JsonObject guest = call("POST", "app/v1/qrcodeLogin/qrcode/confirmLoginQrCode", "{\"qrcode\":\"" + qrcode + "\"}", null);
        assertEquals(401, guest.get("code").getAsInt());
    }

    @Test
    public void footprintsComeFromThePageTracks() throws Exception {
        call("POST", "app/v1/user/visit/submit", "{\"platform\":\"sscm\",\"track\":\"[{\\\"pageId\\\":\\\"brand\\\",\\\"refId\\\":\\\"2001\\\",\\\"timestamp\\\":1700000000000}]\"}", token);
        JsonObject page = call("POST", "app/v1/my/userFootprintPage", "{\"current\":1,\"size\":10}", token).getAsJsonObject("data");
        assertEquals(1, page.get("total").getAsInt());
        assertEquals("茶里小满", page.getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());
        JsonObject me = call("GET", "app/v5/my/myInfo", null, token).getAsJsonObject("data");
        assertTrue(me.get("phone").getAsString().contains("****"));
    }

    @Test
    public void cancellationEndsTheSession() throws Exception {
        assertEquals(0, call("POST", "app/v1/user/disappear", "{}", token).get("code").getAsInt());
        assertEquals(401, call("GET", "app/v5/my/myInfo", null, token).get("code").getAsInt());
    }

    private JsonObject call(String method, String path, String body, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
