/*
 * Handles a successful package order response from the pay dialog. It first hides the loading
 * indicator, then shows an error toast and stops on a nonzero code or missing data. Otherwise it
 * either checks the server pay result or passes the order to handlePayOrder.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.ApiResult
import app.ext.ErrorReporter

internal suspend fun BrandIntroV5PayDialog.handlePackagePayResult(
    activity: CommonBaseActivity,
    result: ApiResult.Success<PayOrderData>,
) {
    try {
        activity.dismissLoading()
        if (result.code != 0) {
            ToastHelper.showErrorToast(result.msg)
            return
        }
        val payOrderData = result.data
        if (payOrderData == null) {
            ToastHelper.showErrorToast(R.string.error_some_thing_wrong)
            return
        }
        // Status 2 skips handlePayOrder and checks the server result using only the order number.
        if (payOrderData.status == 2) {
            checkServerPayResultStatic(payOrderData.orderNo)
        } else {
            handlePayOrder(activity, payOrderData)
        }
    } catch (ex: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", ex))
        onPayFailed()
    }
}
