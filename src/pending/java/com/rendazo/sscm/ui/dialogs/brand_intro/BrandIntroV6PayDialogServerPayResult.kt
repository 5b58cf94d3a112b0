/*
 * Acts on the server's order-check result: after hiding the loading indicator, code 0 with data
 * closes the dialog and either continues the VIP flow or follows the returned link, and any other
 * outcome reports a network error.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayCheckOrderData
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.network.RequestResult.ApiResult
import app.ext.ErrorReporter

internal fun handleServerPayResult(
    dialog: BrandIntroV6PayDialog,
    apiResult: ApiResult<PayCheckOrderData>,
) {
    try {
        dialog.activity.dismissLoading()
        when (apiResult.code) {
            0 -> {
                val data = apiResult.data
                if (data != null) {
                    dialog.dismiss()
                    if (dialog.isVipPay) {
                        dialog.onPayVipSuccessAndGoNext()
                    } else {
                        AppRouterFacade.goByLink(dialog.activity, data.link)
                    }
                } else {
                    dialog.invokeNetworkError()
                }
            }
            else -> dialog.invokeNetworkError()
        }
    } catch (e: Throwable) {
        // Any exception while handling is reported with the original as its cause, and the user
        // still gets the network-error path.
        ErrorReporter.report(Throwable("onCheckServerPayResult inner error", e))
        dialog.invokeNetworkError()
    }
}
