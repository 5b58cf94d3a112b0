/*
 * Sends the given JSON parameters, serialized to a string, to the shop-intent API and returns the
 * API's response.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

internal suspend fun Home5QuickSubmitIntentLayout.submitShopIntentResult(
    params: JSONObject
): BaseResponse<Any> {
    return HttpUtils.getApi().submitShopIntent(params.toString())
}
