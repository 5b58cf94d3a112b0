package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.StubServer;

/** The backend stand-in's map endpoints: where a point lies, POIs around it, and the isochrone quota. */
public class MapsEndpointsTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return JsonParser.parseString(buf.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String login(String phone) throws Exception {
        call("POST", "app/v1/user/sendLoginSms", "{\"phone\":\"" + phone + "\"}", null);
        String sms = server.store().lastSms(phone);
        String code = sms.replaceAll("\\D*(\\d{6}).*", "$1");
        JsonObject user = call("POST", "app/v1/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        return user.getAsJsonObject("data").get("session").getAsString();
    }

    @Test
    public void pointInOpenCityGetsCityAndDistrict() throws Exception {
        JsonObject d = call("POST", "app/v2/data/public/getByLonAndLat2", "{\"lat\":31.23,\"lng\":121.46}", null).getAsJsonObject("data");
        assertTrue(d.get("open").getAsBoolean());
        assertEquals("上海市", d.get("cityName").getAsString());
        assertEquals("静安区", d.get("regionName").getAsString());
        JsonObject far = call("POST", "app/v1/data/public/location", "{\"lat\":10,\"lng\":10}", null).getAsJsonObject("data");
        assertFalse(far.get("open").getAsBoolean());
    }

    @Test
    public void poisAroundAPointAreTheSeedRowsInsideTheCircle() throws Exception {
        String token = login("13800000011");
        JsonObject d = call("POST", "app/v3/dataMap/getAllPoi", "{\"type\":0,\"lat\":31.2296,\"lon\":121.455,\"radius\":0.5}", token).getAsJsonObject("data");
        JsonObject zone = d.getAsJsonArray("zoneList").get(0).getAsJsonObject();
        for (JsonElement p : zone.getAsJsonArray("poiList")) {
            String metres = p.getAsJsonObject().get("oneText2").getAsString().replace("m", "");
            assertTrue(Integer.parseInt(metres) <= 500);
        }
        assertTrue(zone.getAsJsonArray("poiList").size() > 0);
    }

    @Test
    public void isochronesStopWhenTheMonthsQuotaIsUsedUp() throws Exception {
        String token = login("13800000012");
        String at = "{\"lat\":31.2296,\"lng\":121.455,\"type\":1}";
        int left = call("POST", "app/v1/isochrone/checkBenefit", "{\"from\":1}", token).getAsJsonObject("data").get("count").getAsInt();
        for (int i = 0; i < left; i++) {
            JsonObject r = call("POST", "app/v1/isochrone/get", at, token);
            assertEquals(0, r.get("code").getAsInt());
            assertTrue(r.getAsJsonObject("data").get("fence").getAsString().split(";").length >= 3);
        }
        JsonObject check = call("POST", "app/v1/isochrone/checkBenefit", "{\"from\":1}", token).getAsJsonObject("data");
        assertFalse(check.get("allow").getAsBoolean());
        assertTrue(call("POST", "app/v1/isochrone/get", at, token).get("code").getAsInt() != 0);
        assertEquals(401, call("POST", "app/v1/isochrone/checkBenefit", "{\"from\":1}", null).get("code").getAsInt());
    }
}
