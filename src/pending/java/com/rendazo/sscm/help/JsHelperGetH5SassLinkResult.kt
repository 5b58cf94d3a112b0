/*
 * Fetches a link from the app service's getSaasH5Link endpoint, passing the parameter string
 * unchanged.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse

suspend fun getH5SassLinkResult(params: String): BaseResponse<LinkData> {
    return HttpUtils.appService.getSaasH5Link(params)
}
