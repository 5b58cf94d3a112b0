/*
 * Builds the API service once, on first access, against HttpHandler.appUrl.
 */
package com.rendazo.sscm.live.http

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
