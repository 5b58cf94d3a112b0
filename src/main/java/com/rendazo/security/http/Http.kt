/*
 * Provides the shared Retrofit service for the API endpoints.
 */
package com.rendazo.security.http

import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil

object Http {

    /**
     * Built on first access against the app base URL, then reused.
     */
    val appService: API by lazy {
        RetrofitUtil.createService(
            API::class.java,
            HttpHandler.appUrl,
            RetrofitUtil.buildClient(HttpHandler.appUrl)
        )
    }

}
