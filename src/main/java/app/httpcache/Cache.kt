/*
 * Stores HTTP responses on disk in an OkHttp DiskLruCache, with two files per entry. File 0 holds
 * text lines for the status code, message, receive time, header count and each header's name and
 * value; file 1 holds the raw body. put writes the metadata at once and returns a CacheRequest
 * whose body sink commits the entry on close. getCachedResponse reads the lines back in the same
 * order and streams the body from the snapshot. remove deletes the entry under the same key.
 */
package app.httpcache

import java.io.File
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.io.FileSystem
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Disk cache of whole responses for [CacheInterceptor], keyed by request URL and (when the request
 * asks for it) the user token. Entry 0 holds the status line and headers, entry 1 the body.
 */
class Cache(directory: File, maxSize: Long = 10L * 1024 * 1024) {

    /**
     * maxSize defaults to 10 * 1024 * 1024 = 10,485,760 bytes, and every entry uses indexes 0 and
     * 1.
     */
    private val diskCache: DiskLruCache = CacheFactory.createCache(FileSystem.SYSTEM, directory, 1, 2, maxSize)

    private fun key(token: String?, request: Request): String =
        ((token ?: "") + "|" + request.method + "|" + request.url.toString()).encodeUtf8().md5().hex()

    fun getCachedResponse(token: String?, request: Request): Response? {
        val snapshot = diskCache[key(token, request)] ?: return null
        return try {
            val meta = snapshot.getSource(0).buffer()
            // Lines must be read in exactly the order put writes them. A non-numeric line makes
            // toInt or toLong throw, and the catch below then returns null.
            val code = meta.readUtf8LineStrict().toInt()
            val message = meta.readUtf8LineStrict()
            val receivedAt = meta.readUtf8LineStrict().toLong()
            val headers = Headers.Builder()
            val count = meta.readUtf8LineStrict().toInt()
            // Kotlin evaluates arguments left to right, so the first line read is the name and the
            // second the value, matching put's order. addUnsafeNonAscii accepts stored non-ASCII
            // values that Headers.Builder.add would reject.
            repeat(count) { headers.addUnsafeNonAscii(meta.readUtf8LineStrict(), meta.readUtf8LineStrict()) }
            meta.close()
            val builtHeaders = headers.build()
            // The protocol is not stored, so it is fixed to HTTP/1.1. The stored receive time
            // fills both the sent and received timestamps, and a body length of -1 marks the
            // length as unknown.
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .headers(builtHeaders)
                .body(snapshot.getSource(1).buffer().asResponseBody(null, -1L))
                .sentRequestAtMillis(receivedAt)
                .receivedResponseAtMillis(receivedAt)
                .build()
        } catch (e: Exception) {
            // The snapshot is closed only on failure. On success it stays open because the
            // returned body still reads file 1 from it.
            snapshot.close()
            null
        }
    }

    fun put(token: String?, response: Response): CacheRequest? {
        // DiskLruCache.edit returns null while another editor is open on the same key, so in that
        // case put returns no CacheRequest.
        val editor = diskCache.edit(key(token, response.request)) ?: return null
        return try {
            val meta = editor.newSink(0).buffer()
            meta.writeUtf8(response.code.toString()).writeByte('\n'.code)
            meta.writeUtf8(response.message).writeByte('\n'.code)
            // Only the receive time is written, which is why getCachedResponse reuses it as the
            // send time too.
            meta.writeUtf8(response.receivedResponseAtMillis.toString()).writeByte('\n'.code)
            meta.writeUtf8(response.headers.size.toString()).writeByte('\n'.code)
            for ((name, value) in response.headers) {
                meta.writeUtf8(name).writeByte('\n'.code).writeUtf8(value).writeByte('\n'.code)
            }
            meta.close()
            object : CacheRequest {
                // Closing the body sink is what commits the entry, so metadata written above stays
                // unpublished until the caller closes body().
                private val sink = object : ForwardingSink(editor.newSink(1)) {
                    override fun close() {
                        super.close()
                        editor.commit()
                    }
                }

                override fun body(): Sink = sink

                // Any exception from editor.abort is swallowed here, so aborting does not
                // propagate a failure to the caller.
                override fun abort() {
                    try {
                        editor.abort()
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while writing metadata aborts the edit, so a half-written entry is not
            // committed, and returns null.
            editor.abort()
            null
        }
    }

    fun remove(token: String?, request: Request) {
        diskCache.remove(key(token, request))
    }
}
