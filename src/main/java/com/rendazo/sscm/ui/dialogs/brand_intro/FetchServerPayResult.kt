/*
 * Sends the order number as a JSON body to the order check request, then on the main thread closes
 * the loading indicator and acts on the reply. A zero code with data closes the dialog and then
 * either continues the VIP flow or opens the returned link. Any other reply, or an exception
 * during handling, shows the network error.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Asks the server for the order state and, on the main thread, finishes or reports the payment. */
internal suspend fun fetchServerPayResult(
    dialog: BrandIntroV4PayDialog,
    orderId: String?,
    baseActivity: CommonBaseActivity
) {
    val json = JSONObject()
    // A null orderId is sent as an empty string rather than left out.
    json.put("orderNo", orderId.orEmpty())
    val result = RetrofitUtil.requestForBaseResponse {
        HttpUtils.appService.checkOrder(json.toString())
    }
    withContext(Dispatchers.Main) {
        try {
            baseActivity.dismissLoading()
            if (result.code == 0) {
                if (result.data != null) {
                    dialog.dismiss()
                    if (dialog.isVipMode) {
                        dialog.onPayVipSuccessAndGoNext()
                    } else {
                        AppRouter.openLink(dialog.ownerActivity, result.data!!.link)
                    }
                } else {
                    dialog.showNetworkError()
                }
            } else {
                dialog.showNetworkError()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult inner error", t))
            dialog.showNetworkError()
        }
    }
}
