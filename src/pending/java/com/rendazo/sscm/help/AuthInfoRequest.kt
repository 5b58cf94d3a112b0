/*
 * Suspends while the app HTTP service fetches auth info for the token.
 */
package com.rendazo.sscm.help

import com.rendazo.sscm.http.HttpUtils

internal object AuthInfoRequest {

    suspend fun fetch(token: String) = HttpUtils.getAppService().getAuthInfo(token)
}
