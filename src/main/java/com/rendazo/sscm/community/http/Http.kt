/*
 * Builds the API service on first access, using HttpHandler.appUrl for both service and client.
 */
package com.rendazo.sscm.community.http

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
