/*
 * Asks the server whether an order is paid, sending a null id as an empty orderNo, then passes the
 * result to handleServerPayResult on the main dispatcher.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun checkServerPayResult(orderId: String?, dialog: BrandIntroV6PayDialog) {
    val jsonObject = JSONObject()
    jsonObject.put("orderNo", orderId ?: "")
    val apiResult = RetrofitUtil.requestForBaseResponse {
        requestPayCheck(jsonObject)
    }
    withContext(Dispatchers.Main) {
        handleServerPayResult(dialog, apiResult)
    }
}
