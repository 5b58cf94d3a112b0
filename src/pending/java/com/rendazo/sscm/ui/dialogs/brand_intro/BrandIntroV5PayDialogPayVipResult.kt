/*
 * Handles the order response for a VIP purchase: it hides the loading indicator, then pays with
 * the returned order data, or shows a toast saying why it cannot.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.Result2

private suspend fun BrandIntroV5PayDialog.onPay4VipResult(
    baseActivity: CommonBaseActivity,
    result: Result2.Success<PayOrderData>
) {
    try {
        baseActivity.dismissLoading()
        if (result.code == 0) {
            // A code of 0 without data still counts as a failure and gets the generic
            // payment-failed toast.
            if (result.data != null) {
                payByWayOf(baseActivity, result.data!!)
            } else {
                ToastUtils2.showRes(R.string.brand_intro_v5_pay_failed)
            }
        } else {
            ToastUtils2.showText(result.msg)
        }
    } catch (t: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", t))
        showPayFailedOf()
    }
}
