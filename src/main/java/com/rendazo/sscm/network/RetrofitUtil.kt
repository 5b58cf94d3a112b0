/*
 * Builds the OkHttp client and Retrofit services and turns suspend calls into Result2.Success
 * values. buildClient stacks interceptors in a fixed order, and createService binds a service
 * interface to that client with a decrypting Gson converter. requestForBaseResponse runs a call
 * and maps no network, HTTP errors and timeouts to a code and a message instead of throwing.
 * Coroutine cancellation is rethrown.
 */
package com.rendazo.sscm.network

import android.os.Build
import android.text.TextUtils
import app.ext.ErrorReporter
import app.httpcache.Cache
import app.httpcache.CacheInterceptor
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.network.res.BaseResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import org.json.JSONObject

object RetrofitUtil {

    /**
     * OkHttp runs application interceptors in the order they are added. HeaderLogInterceptor is
     * therefore outermost: it sees the final response after the cache, the caller's interceptors
     * and RetryInterceptor, and it wraps any failure they throw. All three timeouts are 10
     * seconds.
     */
    fun buildClient(host: String, vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)

        //日志打印
        val headerLogInterceptor = HeaderLogInterceptor()
        builder.addInterceptor(headerLogInterceptor)

        // 缓存拦截器
        val cacheDirectory = FileUtils.getFileByPath(BaseApplication.getAppContext().cacheDir.absolutePath + File.separator + "net_cache")
        val cache = Cache(cacheDirectory)
        builder.addInterceptor(CacheInterceptor(cache))

        if (interceptors.isNotEmpty()) {
            interceptors.forEach { builder.addInterceptor(it) }
        }

        // 重试
        builder.addInterceptor(RetryInterceptor())

        //使用低版本的协议
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            try {
                val trustManagers = SSLSocketClient.createTrustManagers()
                val sf = SSLSocketClient.createSslSocketFactory(trustManagers)
                val trustManager = (trustManagers.first() as X509TrustManager)
                builder.sslSocketFactory(sf, trustManager)

                val hostnameVerifier = SSLSocketClient.createHostnameVerifier(host)
                builder.hostnameVerifier(hostnameVerifier)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("low version ssl adapter", e))
            }
        }

        return builder.build()
    }

    /**
     * Retrofit requires host to end with "/" and throws IllegalArgumentException otherwise.
     */
    fun <T> createService(serviceClass: Class<T>, host: String, client: OkHttpClient): T {
        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonDecryptConverterFactory.create())
            .baseUrl(host)
            .build()
        return retrofit.create(serviceClass)
    }

    /**
     * The BaseResponse's code, data and msg are copied into the result unchanged.
     */
    suspend fun <T> requestForBaseResponse(
        callback: suspend () -> BaseResponse<T>
    ): Result2.Success<T> {
        try {
            try {
                // Without a connection the call is not made and -9999 is returned. If the check
                // itself throws, the error is reported and the call goes ahead.
                if (!NetworkUtils.isConnected()) {
                    return Result2.Success(-9999, null, BaseApplication.getAppContext().getString(R.string.network_no_net))
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("Error of check network isConnected", e))
            }

            val response = callback()

            return Result2.Success(response.code, response.data, response.msg)
        } catch (e: Throwable) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error result.
            if (e is CancellationException) throw e
            // This block only builds and reports diagnostics. A failure inside it is reported
            // separately, so the result mapping below still runs.
            try {
                if (e is HttpException){
                    val raw = e.response()?.raw()
                    val u = raw?.request?.url?.toUrl()?.toString()
                    val h = HttpHandler.composeHeaders(raw?.request?.headers)
                    val b = HttpHandler.getBody(raw?.request?.body)
                    // Reads a clone of the error body's buffer so the body is not consumed before
                    // get400Result reads it; a read failure becomes the error text.
                    val r = e.response()?.let {
                        try {
                            HttpHandler.decryptResponseBodyString(
                                it.errorBody()?.source()?.buffer?.clone()?.readString(Charset.forName("UTF-8"))
                            )
                        } catch (readError: Throwable) {
                            readError.toString()
                        }
                    }
                    val eMsg = "HttpException u=${HttpHandler.getShortApi(u)}, h=${HttpHandler.encryptExString(h)}, b=${HttpHandler.encryptExString(b)}, r=${HttpHandler.encryptExString(r)}"
                    ErrorReporter.report(Throwable(eMsg, e))
                } else if (e is CancellationException) {
                    return Result2.Success(-9998, null, BaseApplication.getAppContext()
                        .getString(R.string.network_socket_timeout_exception))
                } else {
                    ErrorReporter.report(e)
                }
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("Handle http exception failed", ex))
            }

            // Example: HTTP 401 gives 401 with the login-expired message, and 400 is parsed by
            // get400Result. A timeout, which HeaderLogInterceptor wraps in an IOException, is
            // found as the cause and gives -1003. Anything else gives -1004.
            return when {
                e is HttpException && e.code() == 401 -> Result2.Success(401, null, BaseApplication.getAppContext().getString(R.string.network_login_expire))
                e is HttpException && e.code() == 400 -> get400Result( e.response())
                e.cause != null && e.cause is SocketTimeoutException -> Result2.Success(
                    -1003,
                    null,
                    BaseApplication.getAppContext().getString(R.string.network_socket_timeout_exception)
                )
                else -> Result2.Success(-1004, null, BaseApplication.getAppContext().getString(R.string.network_server_error))
            }
        }
    }

    /**
     * Starts from -1002 with the server-error message and replaces it only when the decrypted
     * error body parses as JSON. Example: {"code":1001,"msg":"bad"} gives Success(1001, null,
     * "bad"). A missing or non-Int code makes the cast throw, which is reported and leaves the
     * default.
     */
    private fun get400Result(errorResponse: Response<*>?): Result2.Success<Nothing> {
        var errorMsg = ""
        val defaultResult = Result2.Success(-1002, null, BaseApplication.getAppContext().getString(R.string.network_server_error))
        var result = defaultResult
        try {
            errorResponse?.errorBody()?.let {
                errorMsg = HttpHandler.decryptResponseBodyString(it)
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                val json = JSONObject(errorMsg)
                val code = json.opt("code")
                var errorMessage: String? =  null
                json.opt("msg")?.let {
                    errorMessage = it.toString()
                }
                result = Result2.Success(code as Int, null, errorMessage)
            }
        } catch (e: Exception) {
            ErrorReporter.report(Throwable("get400Result error", e))
        }
        return result
    }

}
