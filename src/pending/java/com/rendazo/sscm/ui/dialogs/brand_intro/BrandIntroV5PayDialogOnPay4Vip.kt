/*
 * Handles a successful member order response. It hides the loading indicator and stops with an
 * error toast on a nonzero code or null data. Otherwise it passes the order to handlePayOrder.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.ApiResult
import app.ext.ErrorReporter

internal suspend fun BrandIntroV5PayDialog.handleVipPayResult(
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
        // Unlike the package path, status is not checked here, so every non-null order goes to
        // handlePayOrder.
        handlePayOrder(activity, payOrderData)
    } catch (ex: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", ex))
        onPayFailed()
    }
}
