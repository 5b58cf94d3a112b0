/*
 * Handles a successful package-order reply by first clearing the loading indicator. On code 0 it
 * branches on the returned order; any other code toasts the server's message. Any throwable is
 * reported and a payment-failed toast is shown.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.ApiResult
import app.ext.ErrorReporter

/**
 * 处理套餐下单结果，成功时根据订单状态走不同支付流程，失败时展示提示。
 */
internal fun BrandIntroV6PayDialog.handlePackagePayResult(result: ApiResult.Success<PayOrderData>) {
    try {
        activity.dismissLoading()
        if (result.code == 0) {
            // A code 0 reply with null data shows the generic load-error toast.
            result.data?.let {
                // Status 2 goes to a server result check by order number instead of payByType.
                if (it.status == 2) {
                    checkServerPayResult(it.orderNo)
                } else {
                    payByType(activity, it)
                }
            } ?: ToastHelper.showErrorToast(R.string.load_err)
        } else {
            ToastHelper.showErrorToast(result.msg)
        }
    } catch (throwable: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", throwable))
        showPayFailedToast()
    }
}
