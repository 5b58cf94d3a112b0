/*
 * Repeats a failed call as many times as the request's retry_times header says. Each failed
 * response is closed before the next try, and the last response is returned whatever its status.
 */
package com.rendazo.sscm.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RetryInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            try {

                // A missing or non-numeric header counts as 0, so the first failed response is
                // returned untouched.
                val retryTimes = chain.request().header("retry_times")?.toIntOrNull()
                    ?: 0
                // OkHttp refuses to proceed again while the previous response is open, so the
                // first response is closed before retrying.
                if (retryTimes > 0) {
                    response.close()
                }
                var tryCount = retryTimes
                while (tryCount > 0) {
                    tryCount--

                    val response = chain.proceed(chain.request())
                    // Example: retry_times 2 makes at most three calls in all. The third response
                    // is returned even if it fails, and earlier failed retries are closed.
                    if (response.isSuccessful || tryCount == 0) {
                        return response
                    }
                    response.close()
                }
            } catch (e: Exception) {
                // the first response is already closed, so a failed retry is passed to the caller
                throw e
            }
        }
        return response
    }

    companion object {
    }
}
