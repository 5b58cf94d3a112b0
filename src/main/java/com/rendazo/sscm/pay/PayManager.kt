/*
 * Runs in-app payments requested by a web page or native code and reports their results back.
 * Order ids enter `orderQueue` when a WeChat payment or pre-entrust starts. They leave it when a
 * `wxpay_result` event reaches an observer, or when a status query finds the order paid. Results
 * reach the page through the `paymentResult` web handler or reach native code through a callback.
 * Alipay and the sscm back-end path read their own result and do not use the queue.
 */
package com.rendazo.sscm.pay

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.Timer
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.Order
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 支付管理，当前包含支付宝支付与微信支付
 */
class PayManager {

    /**
     * Pending WeChat order ids, oldest first. The status checks only peek the head. The result
     * observers remove entries, and the queue is cleared once an order maps to state 1.
     */
    val orderQueue = ConcurrentLinkedQueue<String?>()

    /**
     * Only the most recent observer from observeWxPayResultWithCallback is kept, so
     * unregisterObserver can remove only that one.
     */
    private var resultObserver: PayResultObserver? = null

    /**
     * Runs a single check after a delay of 1000 in the units of Timer. It does nothing if the
     * queue is empty, and otherwise queries the status of the head order in the activity's
     * lifecycle scope.
     */
    fun checkPayStatus(activity: AppCompatActivity, callback: (String?, Int?) -> Unit) {
        Timer.getInstance().schedule({
            if (orderQueue.isNotEmpty()) {
                val order = Order()
                order.id = orderQueue.peek()
                activity.lifecycleScope.launch {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.queryOrderStatus(orderQueue.peek() ?: "")
                    }.run {
                        if (this.code == 0) {
                            order.state = (this.data as Order?)?.status ?: -1
                        } else {
                            // A failed request is only reported. The callback below still runs,
                            // using whatever status the response data holds.
                            ErrorReporter.report(Throwable("PayPage_PayFailed_InterfaceFailed code=${this.code}"))
                        }
                        // The raw status is mapped: 2 becomes 1, while missing data (taken as -1)
                        // or any other status becomes 5.
                        order.state = mapOrderState((this.data as Order?)?.status ?: -1)
                        // Clearing on success also drops ids queued behind the head, so no
                        // observer can later report them.
                        if (order.state == 1) {
                            orderQueue.clear()
                        }
                        callback(order.id, order.state)
                    }
                }
            }
        }, 1000)
    }

    /**
     * 回传给Web
     */
    fun checkPayStatusForWeb(view: ProgressWebView?, activity: AppCompatActivity?) {
        // A null view returns before any check is scheduled, so nothing is queried.
        if (view == null) return
        Timer.getInstance().schedule({
            if (orderQueue.isNotEmpty()) {
                val order = Order()
                order.id = orderQueue.peek()
                activity?.lifecycleScope?.launch {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.queryOrderStatus(orderQueue.peek() ?: "")
                    }.run {
                        if (this.code == 0) {
                            order.state = (this.data as Order?)?.status ?: -1
                        } else {
                            ErrorReporter.report(Throwable("PayPage_PayFailed_InterfaceFailed code=${this.code}"))
                        }
                        order.state = mapOrderState((this.data as Order?)?.status ?: -1)
                        if (order.state == 1) {
                            orderQueue.clear()
                        }
                        LogUtils.log("回调给web")
                        // Sends the same order id and mapped state that checkPayStatus gives its
                        // callback, but to the page instead.
                        view.callHandler("paymentResult", JsonHelper.instance.toJson(order)) { }
                    }
                }
            }
        }, 1000)
    }

    /**
     * 订单状态映射为支付结果
     */
    private fun mapOrderState(orderState: Int): Int = if (orderState == 2) 1 else 5

    /**
     * Queues the order number before starting payment. If WeChatPayHelper.pay returns false, it
     * posts 9 on `wxpay_result` so the observers still dequeue and report.
     */
    fun submitWxPay(payOrderData: PayOrderData) {
        orderQueue.offer(payOrderData.orderNo)
        if (!WeChatPayHelper.pay(Order(payOrderData.orderNo, null, payOrderData.payResult, null)))
            LiveEventBus.get<Int>("wxpay_result").post(9)
    }

    /**
     * 微信签约
     */
    @Throws(JSONException::class)
    fun preEntrustWxPay(order: Order): Boolean {
        LogUtils.log("wxPreEntrust with order=$order")
        // The id is queued before order.data is parsed, so it stays queued even if parsing throws
        // JSONException to the caller.
        orderQueue.offer(order.id)
        val json = JSONObject(order.data)
        val req: WXOpenBusinessWebview.Req = WXOpenBusinessWebview.Req()
        req.businessType = 12
        val map = HashMap<String, String>()
        map["pre_entrustweb_id"] = json.optString("preEntrustwebId")
        req.queryInfo = map
        // The return value of sendReq is passed back to the caller, and on false the same failure
        // event 9 is posted.
        val re = WXUtil.api.sendReq(req)
        if (!re)
            LiveEventBus.get<Int>("wxpay_result").post(9)
        return re
    }

    /**
     * Registers the `aliPay`, `wxPay`, `wxPreEntrust` and `sscmPay` bridge handlers. The `aliPay`
     * and `sscmPay` handlers cast activity to AppCompatActivity to use its lifecycle scope.
     */
    fun registerPayMethods(webView: ProgressWebView, activity: Activity?) {
        // 支付宝支付
        webView.registerHandler("aliPay") { data, callback ->
            val order = JsonHelper.instance.fromJson(data, Order::class.java)
            (activity as AppCompatActivity).lifecycleScope.launch {
                var result: String? = null
                // The Alipay call runs on Dispatchers.Default, so it stays off the main thread.
                withContext(Dispatchers.Default) {
                    result = AliPayHelper.pay(activity, order.data ?: "")
                }
                // The immediate reply is "true" only when the result string equals "9000". The raw
                // result is also posted on the event bus.
                callback.onCallBack((result == "9000").toString())
                LiveEventBus.get<String>(EventBusDef.VipWebPaySuccess.getType()).post(result)
                val json: String = JsonHelper.instance.toJson(
                    Order(
                        order.id,
                        AliPayHelper.toResultCode(result ?: "")
                    )
                )
                // The mapped result goes to the page on the main thread.
                withContext(Dispatchers.Main) {
                    webView.callHandler("paymentResult", json) { }
                }
            }
        }

        // 微信支付
        webView.registerHandler("wxPay") { data, callback ->
            try {
                val order = JsonHelper.instance.fromJson(data, Order::class.java)
                // The id is queued before paying so the later `wxpay_result` event can be paired
                // with it.
                orderQueue.offer(order.id)
                val re = WeChatPayHelper.pay(order)
                callback.onCallBack(re.toString())
                if (!re)
                    LiveEventBus.get<Int>("wxpay_result").post(9)
            } catch (t: Throwable) {
                // Any throwable, including a parse failure of data, answers "false" and is
                // reported.
                callback.onCallBack("false")
                ErrorReporter.report(Throwable("wxPay error", t))
            }
        }

        // 微信签约
        webView.registerHandler("wxPreEntrust") { data, callback ->
            try {
                val order = JsonHelper.instance.fromJson(data, Order::class.java)
                val re = preEntrustWxPay(order)
                callback.onCallBack(re.toString())
            } catch (t: Throwable) {
                callback.onCallBack("false")
                ErrorReporter.report(Throwable("wxPreEntrust error", t))
            }
        }

        // sscm支付后台接口
        webView.registerHandler("sscmPay") { data, callback ->
            val order = JsonHelper.instance.fromJson(data, Order::class.java)
            val params = JSONObject()
            params.put("orderNo", order.id)
            params.put("payTypeChannel", "SSCM")
            (activity as AppCompatActivity).lifecycleScope.launch {
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService
                        .sscmPay(params.toString())
                }.run {
                    // If checkLoginExpired returns false, the coroutine ends and the page gets
                    // neither a reply nor a `paymentResult`.
                    if (!AppHelper.checkLoginExpired(this, activity)) return@launch
                    withContext(Dispatchers.Main) {
                        callback.onCallBack((code == 0).toString())
                        // The response code is mapped to a state. The reply above is "true" only
                        // for code 0.
                        order.state = mapPayResult(code)
                        webView.callHandler(
                            "paymentResult",
                            JsonHelper.instance.toJson(order)
                        ) { }
                    }
                }
            }
        }
    }

    /**
     * Each `wxpay_result` value is paired with a queued id. With ids [a, b, c] queued, a and b are
     * dropped and c is reported. With one id, that id is reported. With an empty queue, the id is
     * null.
     */
    fun observeWxPayResult(lifecycleOwner: LifecycleOwner, view: ProgressWebView?) {
        LiveEventBus.get("wxpay_result", Int::class.java).observe(lifecycleOwner) {
            val orderId = if (orderQueue.size == 1) orderQueue.poll() else {
                while (orderQueue.size > 1) orderQueue.poll()
                orderQueue.poll()
            }
            val json = JsonHelper.instance.toJson(Order(orderId, WeChatPayHelper.toResultCode(it ?: -1)))
            view?.callHandler("paymentResult", json) { }
        }
    }

    /**
     * Stores the observer before observing so unregisterObserver can remove it later.
     */
    fun observeWxPayResultWithCallback(lifecycleOwner: LifecycleOwner, callback: (String?, Int?) -> Unit) {
        val resultObserver = PayResultObserver(callback)
        this.resultObserver = resultObserver
        LiveEventBus.get("wxpay_result", Int::class.java).observe(lifecycleOwner, resultObserver)
    }

    fun unregisterObserver() {
        resultObserver?.let {
            // Only the stored observer is removed. The lambda added by observeWxPayResult is not
            // affected.
            LiveEventBus.get("wxpay_result", Int::class.java).removeObserver(it)
        }
    }

    /**
     * 支付结果码映射
     */
    private fun mapPayResult(payResult: Int): Int = when (payResult) {
        // The server code 0 maps to 1 and 111008 maps to 6. Any other code, such as 500, maps to
        // 9.
        0 -> 1
        111008 -> 6
        else -> 9
    }

    /**
     * Declared inner so it can drain the enclosing manager's orderQueue.
     */
    inner class PayResultObserver(private val callback: (String?, Int?) -> Unit) : Observer<Int?> {

        override fun onChanged(it: Int?) {
            LogUtils.log("mWXPayResultObserver with it=$it")
            // Uses the same pairing as observeWxPayResult, so the newest queued id is reported and
            // older ones are discarded.
            val orderId = if (orderQueue.size == 1) orderQueue.poll() else {
                while (orderQueue.size > 1) orderQueue.poll()
                orderQueue.poll()
            }
            // A null event value is passed to toResultCode as -1.
            callback.invoke(orderId, WeChatPayHelper.toResultCode(it ?: -1))
        }
    }

    companion object
}
