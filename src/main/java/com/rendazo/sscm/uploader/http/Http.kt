/*
 * Holds one lazily built Retrofit service for the uploader API, created against HttpHandler.appUrl
 * on first access.
 */
package com.rendazo.sscm.uploader.http

import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil

object Http {
    /**
     * SYNCHRONIZED makes concurrent first accesses build the service once; every later read
     * returns that same instance.
     */
    val appService: API by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        RetrofitUtil.createService(
            API::class.java,
            HttpHandler.appUrl,
            RetrofitUtil.buildClient(HttpHandler.appUrl)
        )
    }
}
