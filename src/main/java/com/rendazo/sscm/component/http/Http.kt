/*
 * Holds a single API service, built on first access of appService against HttpHandler.appUrl with
 * a client made for that URL.
 */
package com.rendazo.sscm.component.http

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
