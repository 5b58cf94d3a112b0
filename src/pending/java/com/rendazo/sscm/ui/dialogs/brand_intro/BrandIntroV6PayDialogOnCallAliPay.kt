/*
 * Runs an Alipay payment with the order's payResult string, logs the mapped status, then reports
 * the result to the dialog on the main dispatcher through showAliPayResult.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.pay.AliPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun aliPayFlow(
    activity: CommonBaseActivity,
    order: PayOrderData,
    dialog: BrandIntroV6PayDialog,
) {
    // A null payResult on the order is passed as an empty string.
    val payResult = AliPayHelper.pay(activity, order.payResult ?: "")
    LogUtils.debug(
        "ali pay order.orderNo=${order.orderNo}, " +
            "state=${AliPayHelper.mapResultStatus(payResult ?: "")}"
    )
    withContext(Dispatchers.Main) {
        showAliPayResult(dialog, order, payResult)
    }
}
