/*
 * Turns an order's JSON data into a WeChat PayReq and sends it through the shared WXUtil api. It
 * also maps a WeChat error code onto the same 1/8/9 result codes used for Alipay. pay reports only
 * whether the request was handed to the SDK, while toResultCode converts a code supplied by the
 * caller.
 */
package com.rendazo.sscm.pay

import app.ext.ErrorReporter
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.Order
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import org.json.JSONObject

/**
 * 微信支付助手：封装微信支付调用逻辑
 * 返回结果码: 1 成功, 8 取消, 9 异常
 */
object WeChatPayHelper {
    
    /**
     * 调用微信支付
     * @param order 订单信息，包含微信支付所需的参数
     * @return 支付请求是否成功发出
     */
    fun pay(order: Order): Boolean {
        LogUtils.log("pay with order=$order")
        try {
            // Invalid JSON in order.data, or any missing key read by getString below, throws a
            // JSONException that the catch turns into false.
            val jsonObject = JSONObject(order.data)
            val payReq = PayReq().apply {
                appId = WXUtil.APP_ID
                partnerId = jsonObject.getString("partnerId")
                prepayId = jsonObject.getString("prepayId")
                packageValue = jsonObject.getString("packageValue")
                nonceStr = jsonObject.getString("nonceStr")
                timeStamp = jsonObject.getString("timeStamp")
                sign = jsonObject.getString("sign")
            }
            // True means the SDK accepted the request for sending, not that the payment succeeded.
            return WXUtil.api.sendReq(payReq)
        } catch (e: Throwable) {
            // Catching Throwable means no failure leaves this method; it is reported with the full
            // order text and the call returns false.
            ErrorReporter.report(Throwable("we chat pay failed with order=$order", e))
            return false
        }
    }
    
    /**
     * 将微信返回的状态码转换为统一的返回码
     * @param weChatErrCode 微信返回的错误码
     * @return 统一的返回码 (1: 成功, 8: 取消, 9: 异常)
     */
    fun toResultCode(weChatErrCode: Int): Int {
        // For example, 0 gives 1, -2 gives 8, and -1 or any other value gives 9.
        return when (weChatErrCode) {
            0 -> 1      // 成功
            -2 -> 8     // 用户取消
            else -> 9   // 其他错误
        }
    }
}
