// Stand-in for the app's own backend (HttpHandler.appUrl): placing orders and asking for their state
// (API.order, orderVip, checkOrder, queryOrderStatus). Payment can't be had here: every order stays unpaid
// (PayOrderData.status 1), checkOrder answers status false, and nothing makes a user a member.
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonObject;
import stubs.server.StubServer.Auth;

public class OrderEndpoints implements StubServer.Endpoints {

    /** PayOrderData.status: 1 unpaid, 2 paying, 3 paid, 4 failed, 5 refunded. */
    static final int UNPAID = 1;
    static final int PAID = 3;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post("app/v1/order/place/pgk", Auth.REQUIRED, req -> place(req, "package"));
        s.post("app/v1/order/place/member", Auth.REQUIRED, req -> place(req, "member"));
        s.post("app/v3/order/pay/status", Auth.REQUIRED, this::checkOrder);
        s.get("app/v1/order/{orderNo}", Auth.REQUIRED, this::queryOrder);
    }

    /** A new unpaid order of the user for what the body names. */
    Object place(Request req, String kind) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "SO" + System.currentTimeMillis() + store.randomDigits(4));
        order.addProperty("userId", req.userId());
        order.addProperty("kind", kind);
        order.addProperty("status", UNPAID);
        order.addProperty("payTypeChannel", req.str("payTypeChannel", ""));
        order.add("request", req.params().deepCopy());
        store.insert("orders", order);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", str(order, "orderNo"));
        out.addProperty("status", UNPAID);
        out.add("payResult", null);
        return out;
    }

    Object checkOrder(Request req) {
        JsonObject order = own(req, req.require("orderNo"));
        JsonObject out = new JsonObject();
        out.addProperty("status", order.get("status").getAsInt() == PAID);
        out.add("link", null);
        return out;
    }

    Object queryOrder(Request req) {
        JsonObject order = own(req, req.require("orderNo"));
        int status = order.get("status").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", str(order, "orderNo"));
        out.addProperty("state", status);
        out.addProperty("status", status);
        out.addProperty("message", status == PAID ? "支付成功" : "未支付");
        return out;
    }

    private JsonObject own(Request req, String orderNo) {
        for (JsonObject o : store.ofUser("orders", req.userId())) {
            if (orderNo.equals(str(o, "orderNo"))) return o;
        }
        throw ApiError.notFound("order " + orderNo);
    }
}
