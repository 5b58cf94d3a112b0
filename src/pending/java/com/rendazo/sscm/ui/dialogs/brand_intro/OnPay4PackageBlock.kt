/*
 * Handles the reply to a package order request. It hides the loading indicator, then does one of
 * three things: hands the order to the dialog for payment, asks the dialog to check the server's
 * payment result, or shows an error toast. Any exception along the way is reported and replaced by
 * the dialog's payment-failure toast.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.ApiRequester
import app.ext.ErrorReporter

internal class OnPay4PackageBlock(
    private val baseActivity: CommonBaseActivity,
    private val result: ApiRequester.ApiResult<PayOrderData>,
    private val dialog: BrandIntroV4PayDialog,
) {
    fun invoke() {
        try {
            baseActivity.dismissLoading()
            if (result.code == 0) {
                val payOrderData = result.data
                if (payOrderData != null) {
                    val status = payOrderData.status
                    // Status 2 triggers a server result check by order number, while a null or any
                    // other status goes on to payment dispatch.
                    if (status == null || status != 2) {
                        dialog.dispatchPayOrder(baseActivity, payOrderData)
                    } else {
                        dialog.checkServerPayResult(payOrderData.orderNo)
                    }
                } else {
                    ToastHelper.showErrorToast(R.string.req_fail)
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        } catch (th: Throwable) {
            ErrorReporter.report(Throwable("onPayNow inner error", th))
            dialog.showPayFailToast()
        }
    }
}
