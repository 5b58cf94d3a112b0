/*
 * Starts an Alipay payment with the order's pay string and logs the mapped result code, then
 * passes the order number and that code to the dialog on the main thread.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.pay.AliPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onCallAliPay(
    activity: CommonBaseActivity,
    order: PayOrderData,
    dialog: BrandIntroV6PayDialog
) {
    // A missing pay string is passed on as an empty string.
    val result =
        AliPayHelper.pay(activity, order.payResult ?: "")
    LogUtils.info("ali pay order.orderNo=${order.orderNo}, state=${AliPayHelper.toResultCode(result ?: "")}")
    withContext(Dispatchers.Main) {
        dialog.onCheckPayResult(
            order.orderNo,
            AliPayHelper.toResultCode(result ?: "")
        )
    }
}
