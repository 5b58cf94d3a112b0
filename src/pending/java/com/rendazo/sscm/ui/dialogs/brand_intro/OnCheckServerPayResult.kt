/*
 * Asks the server whether an order has been paid. On the main thread it then closes the loading
 * state and either completes the purchase or shows a network error.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun onCheckServerPayResult(orderId: String?, dialog: BrandIntroV6PayDialog) {
    val json = JSONObject()
    // A null order id is sent as an empty orderNo.
    json.put("orderNo", orderId ?: "")
    val result = RetrofitUtil.requestForBaseResponse {
        HttpUtils.instance.getAppService().checkOrder(json.toString())
    }
    withContext(Dispatchers.Main) {
        try {
            dialog.activity.dismissLoading()
            // Only code 0 with non-null data counts as confirmed; any other reply shows the
            // network error.
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    dialog.dismiss()
                    // VIP purchases go to the VIP success handler; other purchases open the link
                    // that the server returned.
                    if (dialog.isVipSelected()) {
                        dialog.onPayVipSuccess()
                    } else {
                        AppRouter.openLink(dialog.activity, data.link)
                    }
                } else {
                    dialog.showNetworkError()
                }
            } else {
                dialog.showNetworkError()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onCheckServerPayResult inner error", e))
            dialog.showNetworkError()
        }
    }
}
