/*
 * Lazily builds a single API service on the first access of appService, using HttpHandler.appUrl
 * for both the base URL and the client.
 */
package com.rendazo.sscm.im.http

import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil

object Http {
    val appService: API by lazy {
        RetrofitUtil.createService(
            API::class.java,
            HttpHandler.appUrl,
            RetrofitUtil.buildClient(HttpHandler.appUrl)
        )
    }
}
