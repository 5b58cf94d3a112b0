/*
 * Maps the raw Alipay result, null as empty, to a status and passes it with the order number to
 * the dialog.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.pay.AliPayHelper

internal fun showAliPayResult(dialog: BrandIntroV6PayDialog, order: PayOrderData, payResult: String?) {
    dialog.invokeCheckPayResult(
        order.orderNo,
        AliPayHelper.mapResultStatus(payResult ?: "")
    )
}
