/*
 * Handles the server reply to a VIP order request. It hides the loading state, then starts payment
 * with the returned order and payment method when the code is 0 and data exists. Otherwise it
 * shows a toast.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.network.Result2

suspend fun onPay4VipResult(
    dialog: BrandIntroV6PayDialog,
    result: Result2.Success<*>,
    payWay: PayWayData,
) {
    try {
        dialog.activity.dismissLoading()
        if (result.code == 0) {
            if (result.data != null) {
                val activity = dialog.activity
                val data = result.data
                dialog.startPayStatic(activity, data as PayOrderData, payWay)
            } else {
                ToastUtils2.showToast(R.string.common_service_exception)
            }
        } else {
            ToastUtils2.showToastMessage(result.msg)
        }
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", e))
        dialog.showPayFailedToastStatic()
    }
}
