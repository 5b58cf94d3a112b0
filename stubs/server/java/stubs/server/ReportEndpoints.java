// Stand-in for the app's own backend (HttpHandler.appUrl): the standard question (report product) pages the shop
// location analysis screen opens with (com/rendazo/sscm/http/API.kt getBrandDetailPageDataUniversal). The page is
// built from the seed key reportProducts; the buyer count line is formatted from the row's buyCount.
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonObject;
import stubs.server.StubServer.Auth;

public class ReportEndpoints implements StubServer.Endpoints {

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get("app/v10/question/stdQuestionCnf/detail/{id}", Auth.OPTIONAL, this::questionDetail);
    }

    Object questionDetail(Request req) {
        JsonObject p = store.byId("reportProducts", req.require("id"));
        if (p == null) throw ApiError.notFound("report product " + req.str("id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(str(p, "id")));
        for (String f : new String[] {"code", "name", "remark", "showPrice", "salePrice", "price", "pricePre", "priceSuffix", "cover"})
            out.addProperty(f, str(p, f));
        out.addProperty("type", (int) Store.num(p, "type", 1));
        long buyers = (long) Store.num(p, "buyCount", 0);
        out.addProperty("buyNumberFormatter", buyers > 0 ? "已有" + buyers + "人购买" : null);
        out.addProperty("bottomButtonShow", true);
        return out;
    }
}
