/*
 * Serves OkHttp requests from a Cache according to a CacheStrategy built from each request's
 * headers. In mode "only_network" the request passes straight through. A fresh cached response is
 * returned only in "cache_network" mode. In every other case the entry is removed and the network
 * is called, and for a 200 response a cache write is opened and the body is wrapped so bytes are
 * copied into the cache as the caller reads them. That write is aborted on a read error or an
 * early close that cannot drain the body.
 */
package app.httpcache

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import okio.buffer

class CacheInterceptor(private var cache: Cache) : Interceptor {
    private var TAG = "HttpCacheInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val cacheStrategy = CacheStrategy(chain.request())
        if ("only_network" == cacheStrategy.getCacheMode()) {
            return chain.proceed(chain.request())
        }
        //只有明确使用了cache的接口; 才开启缓存模式;
        var networkResponse: Response? = null
        try {
            var response: Response? = null
            //是否显示缓存;
            val token = cacheStrategy.getUserTokenIfAllowed()
            response = cache?.getCachedResponse(token, chain.request())
            // isFresh can return true even for a null cached response, so the let guards the
            // return and control then falls through to the network.
            if (cacheStrategy.isFresh(response) && cacheStrategy.getCacheMode() == "cache_network") {
                response?.let {
                    return it
                }
            }
            //删除;
            cache.remove(token, chain.request())
            response = chain.proceed(chain.request())
            networkResponse = response
            // Only 200 responses are written to the cache; any other status is returned as
            // received.
            if (response.code == 200) {
                //加入缓存;
                val newResponse =
                    cache.put(cacheStrategy.getUserTokenIfAllowed(), response)
                return cacheResponseBody(newResponse, response)
            }
            return response
        } catch (e: Exception) {
            // A failure after the network response arrived returns that response uncached; an
            // earlier failure falls back to a plain network call.
            networkResponse?.let { return it }
            return chain.proceed(chain.request())
        }
    }

    @Throws(IOException::class)
    private fun cacheResponseBody(request: CacheRequest?, response: Response): Response {
        // When put yields no CacheRequest, the response goes out unchanged and nothing is cached.
        if (request == null) return response

        var sink = request.body()
        val body = response.body!!

        val source: BufferedSource = body.source()

        val cacheBody = sink.buffer()

        val cacheWritingSource =
            CacheWritingSource(
                source,
                request,
                cacheBody
            )

        val contentType = response.header("Content-Type")
        // -1 tells RealResponseBody the length is unknown.
        val contentLength = if (response.body != null) response.body!!.contentLength() else -1L
        // The caller now reads through CacheWritingSource, so the original source is only consumed
        // via that wrapper.
        return response.newBuilder().body(RealResponseBody(contentType, contentLength, cacheWritingSource.buffer())).build()
    }

    /**
     * Tees the network body into the cache sink as it is read, and settles the cache write exactly
     * once on end, error or close.
     */
    private class CacheWritingSource(
            private var source: BufferedSource,
            private var request: CacheRequest,
            private var cacheBody: BufferedSink
    ) : Source {
        /**
         * Guards the cache request so it is closed or aborted at most once.
         */
        private var closed = false

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead: Long
            try {
                bytesRead = source.read(sink, byteCount)
            } catch (e: IOException) {
                if (!closed) {
                    closed = true
                    request.abort()
                }
                throw e
            }

            // End of stream means the whole body was copied, so the cache sink is closed.
            if (bytesRead == -1L) {
                if (!closed) {
                    closed = true
                    cacheBody.close()
                }
                return -1
            }

            // The bytes just read sit at the tail of sink: if sink now holds 100 bytes after
            // reading 30, the copy starts at offset 70 with length 30.
            sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
            // Flushes full segments to the cache as reading proceeds, so the whole body is not
            // held in memory.
            cacheBody.emitCompleteSegments()
            return bytesRead
        }

        override fun timeout(): Timeout {
            return source.timeout()
        }

        @Throws(IOException::class)
        override fun close() {
            // discard reads the rest through read(), which closes the cache sink at end of stream;
            // if it cannot drain within 100 ms, the partial cache write is aborted.
            if (!closed && !this.discard(100, TimeUnit.MILLISECONDS)) {
                closed = true
                request.abort()
            }
            source.close()
        }
    }
}
