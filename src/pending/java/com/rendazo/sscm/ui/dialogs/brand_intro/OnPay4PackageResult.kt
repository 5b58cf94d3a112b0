/*
 * Handles the server's reply to a package payment order. It closes the loading state, then checks
 * payment status on the server, starts payment, or shows an error toast.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.Result2

fun onPay4PackageResult(dialog: BrandIntroV6PayDialog, result: Result2.Success<PayOrderData>) {
    try {
        dialog.activity.dismissLoading()
        if (result.code == 0) {
            val data = result.data
            if (data != null) {
                // Status 2 skips starting a payment and goes straight to the server check.
                if (data.status == 2) {
                    //向后端确认查询支付结果
                    dialog.checkServerPayResult(data.orderNo)
                } else {
                    //去唤起支付
                    dialog.payOrder(dialog.activity, data)
                }
            } else {
                ToastUtils2.showToast(R.string.server_unknown_error)
            }
        } else {
            ToastUtils2.showToast(result.msg)
        }
    } catch (e: Throwable) {
        // Any exception is reported under the label onPayNow and shown as a payment-failed toast.
        ErrorReporter.report(Throwable("onPayNow inner error", e))
        dialog.showPayFailedToast()
    }
}
