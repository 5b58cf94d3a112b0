/*
 * Handles the server reply to creating a package order, choosing between client payment, a direct
 * server-side check, or an error message.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.Result2

fun handlePay4PackageResult(baseActivity: CommonBaseActivity, result: Result2.Success<PayOrderData>, dialog: BrandIntroV5PayDialog) {
    try {
        // Loading is hidden before any branch runs.
        baseActivity.dismissLoading()
        if (result.code == 0) {
            val orderData = result.data
            if (orderData != null) {
                // Status 2 skips client payment and goes straight to the server check; any other
                // status, for example 0 or 1, calls payByWay.
                if (orderData.status != 2) {
                    dialog.payByWay(baseActivity, orderData)
                } else {
                    dialog.onCheckServerPayResult(orderData.orderNo)
                }
            } else {
                ToastUtils2.showResId(R.string.msg_payment_error)
            }
        } else {
            // A non-zero code shows the server's own message.
            ToastUtils2.showMessage(result.msg)
        }
    } catch (e: Throwable) {
        val error = Throwable("onPayNow inner error", e)
        ErrorReporter.report(error)
        // Failures inside this handler are reported and shown as a pay failure.
        dialog.showPayFailed()
    }
}
