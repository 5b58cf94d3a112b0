package com.rendazo.security.manager

import app.common.ui.JsonHelper
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.security.data.TokenVerifyRequest
import com.rendazo.security.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentLinkedQueue

object ApiSecurityManager {

    /**
     * Retries waiting on captcha verification; cleared when verification fails or finishes.
     */
    private val pendingCalls = ConcurrentLinkedQueue<suspend () -> Result2.Success<*>>()

    private fun verificationFailedResult(): Result2.Success<Nothing> {
        return Result2.Success(-9998, null, "验证未通过，无法继续使用")
    }

    private suspend fun verifyGeeToken(request: TokenVerifyRequest?): Result2.Success<*> {
        return RetrofitUtil.requestForBaseResponse {
            Http.appService.validateToken(JsonHelper.toJsonSafely(request))
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> reInvokeHandle(
        apiUrl: String,
        param: String,
        retry: (suspend () -> Result2.Success<T>),
        callback: (suspend (Result2.Success<T>) -> Unit)
    ) {
        // Poll takes the oldest queued retry; a null result returns without invoking callback.
        pendingCalls.add(retry)
        val result = (pendingCalls.poll()?.invoke() ?: return) as Result2.Success<T>

        // Only code 201067 starts the captcha flow; any other result goes straight to the callback
        if (result.code != 201067) {
            callback.invoke(result)
            return
        }
        // With more than one call still queued, returns without invoking callback.
        if (pendingCalls.size > 1) return
        // No current activity: returns without invoking callback.
        val currentActivity = ActivityUtils.getTopActivity() ?: return
        // Otherwise runBlocking holds the calling thread until verification completes.
        val verifyResult = if (ThreadUtils.isMainThread()) {
            GeeVerifyManager.startVerify(currentActivity)
        } else {
            runBlocking(CoroutineScopes.getIoScope().coroutineContext) {
                GeeVerifyManager.startVerify(currentActivity)
            }
        }
        if (!verifyResult.status) {
            // Failure drops every queued retry and reports -9998.
            pendingCalls.clear()
            callback.invoke(verificationFailedResult())
            return
        }
        val verifyRequest: TokenVerifyRequest? =
            JsonHelper.parseObjectSafely(verifyResult.msg, TokenVerifyRequest::class.java)
        verifyRequest?.apiUrl = apiUrl
        verifyRequest?.deviceType = 1
        verifyRequest?.param = param
        verifyRequest?.version = "6.0.2"

        // A nonzero code is passed on; code 0 runs retry once more and passes its result.
        val validateResult = verifyGeeToken(verifyRequest)
        if (validateResult.code != 0) {
            callback.invoke(Result2.Success(validateResult.code, null, validateResult.msg))
        } else {
            callback.invoke(retry.invoke())
        }
        pendingCalls.clear()
    }

}
