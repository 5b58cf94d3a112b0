/*
 * Forwards the given string to the app service's auth info request and returns its response.
 */
package com.rendazo.sscm.help

import com.rendazo.sscm.data.AuthInfo
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse

suspend fun requestAuthInfo(data: String): BaseResponse<AuthInfo> = HttpUtils.getAppService().getAuthInfo(data)
