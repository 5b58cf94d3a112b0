/*
 * Starts an AliPay payment for an order, then hands the mapped result code back to the pay dialog
 * on the main thread.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.pay.AliPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun callAliPay(
    activity: CommonBaseActivity,
    order: PayOrderData,
    dialog: BrandIntroV5PayDialog
) {
    // A null payResult is passed as an empty string instead.
    val status = AliPayHelper.pay(activity, order.payResult ?: "")
    LogUtils.info("ali pay order.orderNo=${order.orderNo}, state=${AliPayHelper.toResultCode(status.orEmpty())}")
    // The dialog callback touches UI, so it is switched to Dispatchers.Main; the pay call itself
    // ran in the caller's coroutine context.
    withContext(Dispatchers.Main) {
        dialog.onCheckPayResult(orderNo = order.orderNo, code = AliPayHelper.toResultCode(status.orEmpty()))
    }
}
