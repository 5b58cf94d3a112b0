package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.pay.AliPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pays [order] with Alipay, logs the outcome and hands the result code to the dialog on the main thread. */
internal suspend fun runAliPay(
    dialog: BrandIntroV4PayDialog,
    activity: CommonBaseActivity,
    order: PayOrderData
) {
    // A null payResult is sent as an empty string; a null result is mapped as empty too.
    val result = AliPayHelper.pay(activity, order.payResult ?: "")
    LogUtils.log("ali pay order.orderNo=${order.orderNo}, state=${AliPayHelper.toResultCode(result ?: "")}")
    // The dialog must be touched on the main thread; the payment call runs in the caller's
    // context.
    withContext(Dispatchers.Main) {
        dialog.onCheckPayResult(
            order.orderNo,
            AliPayHelper.toResultCode(result ?: "")
        )
    }
}
