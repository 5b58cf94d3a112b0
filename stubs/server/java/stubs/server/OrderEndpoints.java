// Stand-in for the app's own backend (HttpHandler.appUrl): placing orders and asking for their state
// (API.order, orderVip, checkOrder, queryOrderStatus). Payment can't be had here: every order stays unpaid
// (PayOrderData.status 1), checkOrder refuses an unpaid order (code NOT_PAID), and nothing makes a user a member.
// An order's payResult is the pay string its channel's SDK reads; no pay server signs it, so the SDK fails on it.
package stubs.server;

import static stubs.server.Store.str;

import com.google.gson.JsonObject;
import stubs.server.StubServer.Auth;

public class OrderEndpoints implements StubServer.Endpoints {

    /** PayOrderData.status: 1 unpaid, 2 paying, 3 paid, 4 failed, 5 refunded. */
    static final int UNPAID = 1;
    static final int PAID = 3;
    /** The refusal an order check or the account pay answers while the order is unpaid. */
    static final int NOT_PAID = 5001;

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
        out.addProperty("payResult", payString(str(order, "orderNo"), str(order, "payTypeChannel")));
        return out;
    }

    /** What the channel's SDK reads: WeChat's pay request or contract id (JSON), else Alipay's order string. */
    static String payString(String orderNo, String channel) {
        JsonObject wx = new JsonObject();
        if ("WX_CONTRACT".equals(channel)) {
            wx.addProperty("preEntrustwebId", orderNo);
            return wx.toString();
        }
        if ("WX_APP".equals(channel)) {
            wx.addProperty("partnerId", "stub");
            wx.addProperty("prepayId", orderNo);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", orderNo);
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            return wx.toString();
        }
        return "out_trade_no=" + orderNo + "&sign=unsigned";
    }

    Object checkOrder(Request req) {
        JsonObject order = own(req, req.require("orderNo"));
        if (order.get("status").getAsInt() != PAID) throw ApiError.refused(NOT_PAID, "订单未支付");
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
