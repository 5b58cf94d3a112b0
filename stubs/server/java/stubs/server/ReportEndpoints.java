// Stand-in for the app's own backend (HttpHandler.appUrl): the standard question (report product) pages the shop
// location analysis screen opens with (com/rendazo/sscm/http/API.kt getBrandDetailPageDataUniversal). The page is
// built from the seed key reportProducts; the buyer count line is formatted from the row's buyCount.
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonObject;

public class ReportEndpoints {

    /** The page of a report product, or null when the id is none (BrandEndpoints serves the route for both kinds). */
    static Object questionDetail(Store store, Request req) {
        JsonObject p = store.byId("reportProducts", req.require("id"));
        if (p == null) return null;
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
