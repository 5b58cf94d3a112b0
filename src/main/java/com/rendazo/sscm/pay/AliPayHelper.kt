package com.rendazo.sscm.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付助手：封装 payV2 与返回码转换
 * 返回结果码: 1 成功, 8 取消, 9 异常
 */
object AliPayHelper {
    
    /**
     * 调用支付宝支付
     * @param context Activity Context
     * @param orderString 支付宝支付参数
     * @return 支付宝返回的 resultStatus
     */
    suspend fun pay(context: Activity, orderString: String): String? {
        val alipay = PayTask(context)
        // Returns null when the SDK's result map has no "resultStatus" key.
        return alipay.payV2(orderString, true)["resultStatus"]
    }
    
    /**
     * 将支付宝返回的 resultStatus 转换为统一的返回码
     */
    fun toResultCode(resultStatus: String): Int {
        // Only "9000" counts as success and only "6001" as cancel; any other status, including
        // unknown ones, maps to 9.
        return when (resultStatus) {
            "9000" -> 1  // 成功
            "6001" -> 8  // 取消
            else -> 9    // 异常
        }
    }
}
