/*
 * Asks the server whether an order was paid, then on the main thread either completes the purchase
 * flow or shows a network error in the dialog.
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

suspend fun checkServerPayResult(
    orderId: String?,
    baseActivity: CommonBaseActivity,
    dialog: BrandIntroV5PayDialog
) {
    val params = JSONObject()
    // A null order id is sent as an empty orderNo rather than omitted.
    params.put("orderNo", orderId ?: "")
    val result = RetrofitUtil.requestForBaseResponse {
        HttpUtils.getAppService().checkOrder(params.toString())
    }
    // The request has finished before this switch; only the UI handling runs on the main thread.
    withContext(Dispatchers.Main) {
        try {
            baseActivity.dismissLoading()
            // Success needs code 0 and non-null data; any other code, or code 0 with null data,
            // shows the network error.
            if (result.code == 0) {
                if (result.data != null) {
                    dialog.dismiss()
                    // The dialog is dismissed first, then either the VIP callback runs or the
                    // returned link opens from the dialog's owner activity.
                    if (dialog.isVipSelected) {
                        dialog.onPayVipSuccess()
                    } else {
                        AppRouter.openLink(dialog.ownerActivity, result.data!!.link)
                    }
                } else {
                    dialog.showNetworkError()
                }
            } else {
                dialog.showNetworkError()
            }
        } catch (e: Throwable) {
            val error = Throwable("onCheckServerPayResult inner error", e)
            ErrorReporter.report(error)
            dialog.showNetworkError()
        }
    }
}
