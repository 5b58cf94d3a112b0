/*
 * Handles the reply to a member order request. After hiding the loading indicator, a zero code
 * with data is handed to the dialog for payment, and anything else shows an error toast. Unlike
 * the package handler, it does not check the order status. Exceptions are reported and turned into
 * the payment-failure toast.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.ApiRequester
import app.ext.ErrorReporter

/**
 * 处理会员下单结果
 */
internal class OnPay4VipBlock(
    private val baseActivity: CommonBaseActivity,
    private val result: ApiRequester.ApiResult<PayOrderData>,
    private val dialog: BrandIntroV4PayDialog,
) {
    fun invoke() {
        try {
            baseActivity.dismissLoading()
            if (result.code == 0) {
                if (result.data != null) {
                    dialog.dispatchPayOrder(baseActivity, result.data!!)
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
