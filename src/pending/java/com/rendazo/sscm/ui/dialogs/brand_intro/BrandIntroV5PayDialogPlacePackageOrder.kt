/*
 * Serializes the package order JSON to a string and sends it through the app service's
 * placePackageOrder call, returning that response unchanged.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

internal suspend fun BrandIntroV5PayDialog.placePackageOrderRequest(jsonObject: JSONObject): BaseResponse<PayOrderData> {
    val jsonStr = jsonObject.toString()
    return HttpUtils.getAppService().placePackageOrder(jsonStr)
}
