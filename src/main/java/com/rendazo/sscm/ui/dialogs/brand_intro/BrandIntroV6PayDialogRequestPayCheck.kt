/*
 * Serializes the given JSON to a string and returns the app service's order-check response for it.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayCheckOrderData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

internal suspend fun requestPayCheck(
    jsonObject: JSONObject
): BaseResponse<PayCheckOrderData> {
    val body = jsonObject.toString()
    return HttpUtils.appService.checkOrder(body)
}
