/*
 * Closes the loading indicator, then routes on the reply. A zero code with data either re-checks
 * the order with the server or starts payment. A zero code without data, or a nonzero code, shows
 * a toast. Exceptions are reported and shown as a pay failure.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.Result2

/** Continues a package purchase: checks already paid orders, otherwise starts the payment. */
internal fun handlePay4PackageResult(
    dialog: BrandIntroV4PayDialog,
    baseActivity: CommonBaseActivity,
    result: Result2.Success<PayOrderData>
) {
    try {
        baseActivity.dismissLoading()
        if (result.code == 0) {
            if (result.data != null) {
                // Status 2 goes to the server order check instead of a new payment.
                if (result.data!!.status == 2) {
                    dialog.onCheckServerPayResult(result.data!!.orderNo)
                } else {
                    dialog.dispatchPay(baseActivity, result.data!!)
                }
            } else {
                ToastUtils2.showToast(R.string.network_error_please_retry)
            }
        } else {
            ToastUtils2.showToast(result.msg)
        }
    } catch (t: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", t))
        dialog.showPayFailed()
    }
}
