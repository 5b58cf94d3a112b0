/*
 * Builds one Retrofit implementation of API on first use, with a client for the app base URL, and
 * shares it.
 */
package com.rendazo.sscm.sku.http

import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil

object Http {


    val appService: API by lazy {
        RetrofitUtil.createService(
            API::class.java, HttpHandler.appUrl,
            RetrofitUtil.buildClient(HttpHandler.appUrl)
        )
    }

    fun appService(): API {
        return appService
    }

}
