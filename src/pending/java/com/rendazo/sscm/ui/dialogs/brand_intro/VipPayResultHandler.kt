/*
 * Handles a successful member-order reply by clearing the loading indicator and, on code 0 with
 * data, starting payment. Null data gives a load-error toast, and other codes toast the server
 * message. Thrown errors are reported and followed by a payment-failed toast.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.network.ApiResult
import app.ext.ErrorReporter

/**
 * 处理会员下单结果，成功时调起支付，失败时展示提示。
 */
internal fun BrandIntroV6PayDialog.handleVipPayResult(result: ApiResult.Success<PayOrderData>, payWay: PayWayData) {
    try {
        activity.dismissLoading()
        if (result.code == 0) {
            result.data?.let {
                val currentActivity = activity
                // Unlike the package flow, there is no status branch here, and the caller's payWay
                // is passed along to payByType.
                payByType(currentActivity, it, payWay)
            } ?: ToastHelper.showErrorToast(R.string.load_err)
        } else {
            ToastHelper.showErrorToast(result.msg)
        }
    } catch (throwable: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", throwable))
        showPayFailedToast()
    }
}
