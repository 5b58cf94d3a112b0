// Stand-in for the app's own backend (HttpHandler.appUrl): the compare-locations page's head
// (com/rendazo/sscm/http/API.kt getCompareData): its report kinds are the data map's "compare" services
// (seed mapQdV4Services, area "compare"), and the link the used-up dialog offers (config vipLink).
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.server.StubServer.Auth;

public class CompareEndpoints implements StubServer.Endpoints {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v5140/queryData/compareData", Auth.REQUIRED, this::home);
    }

    Object home(Request req) {
        JsonArray menu = new JsonArray();
        for (JsonObject row : store.where("mapQdV4Services", r -> "compare".equals(str(r, "area")))) {
            JsonObject m = row.deepCopy();
            m.remove("area");
            menu.add(m);
        }
        JsonObject area = new JsonObject();
        area.add("menu", menu);
        JsonObject out = new JsonObject();
        out.add("reportArea", area);
        out.add("usedUpLink", store.config().get("vipLink"));
        return out;
    }
}
