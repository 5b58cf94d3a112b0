/*
 * Suspending wrapper that sends the given data to the app service's phone-authorization check and
 * returns its response.
 */
package com.rendazo.sscm.help

import com.rendazo.sscm.http.HttpUtils

suspend fun phoneAuthRequest(data: String) =
    HttpUtils.instance.appService.isPhoneAuth(data)
