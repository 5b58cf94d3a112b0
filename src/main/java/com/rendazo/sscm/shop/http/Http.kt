/*
 * Creates the shop API service once, on first use, through RetrofitUtil against
 * HttpHandler.appUrl.
 */
package com.rendazo.sscm.shop.http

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
