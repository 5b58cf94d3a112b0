/*
 * Sends the JSON body as a string to the app service's member order call and returns that call's
 * response to the suspending caller.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

internal class OnPay4VipResultFetcher(private val jsonObject: JSONObject) {
    suspend operator fun invoke(): BaseResponse<PayOrderData> =
        HttpUtils.getAppService().placeMemberOrder(jsonObject.toString())
}
