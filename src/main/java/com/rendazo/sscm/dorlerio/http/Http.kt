/*
 * Holds one API service, built lazily on first use against HttpHandler.appUrl, which is read only
 * at that moment.
 */
package com.rendazo.sscm.dorlerio.http

import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil

object Http {

    val appService: API by lazy {
        RetrofitUtil.createService(
            API::class.java, HttpHandler.appUrl,
            RetrofitUtil.buildClient(HttpHandler.appUrl)
        )
    }

}
