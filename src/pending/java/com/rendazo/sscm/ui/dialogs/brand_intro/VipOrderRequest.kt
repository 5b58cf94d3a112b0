/*
 * Places a member order by sending the given JSON object, serialized to a string, through the app
 * service's placeMemberOrder call.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

/**
 * Suspends until the service returns its BaseResponse, which is handed back without being checked.
 */
internal suspend fun BrandIntroV6PayDialog.requestMemberOrder(jsonObject: JSONObject): BaseResponse<PayOrderData> {
    return HttpUtils.getAppService().placeMemberOrder(jsonObject.toString())
}
