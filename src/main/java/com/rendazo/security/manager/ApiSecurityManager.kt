package com.rendazo.security.manager

import app.common.ui.JsonHelper
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.security.data.TokenVerifyRequest
import com.rendazo.security.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        // Takes this call's own retry back out of the queue; if it was already cleared, returns without invoking callback.
        pendingCalls.add(retry)
        val result = if (pendingCalls.remove(retry)) retry.invoke() else return

        // Only code 201067 starts the captcha flow; any other result goes straight to the callback
        if (result.code != 201067) {
            callback.invoke(result)
            return
        }
        // With more than one call still queued, the result is passed to callback as it is.
        if (pendingCalls.size > 1) {
            callback.invoke(result)
            return
        }
        // No current activity: the result is passed to callback as it is.
        val currentActivity = ActivityUtils.getTopActivity() ?: run {
            callback.invoke(result)
            return
        }
        // Otherwise verification is switched to the main thread and awaited until it completes.
        val verifyResult = if (ThreadUtils.isMainThread()) {
            GeeVerifyManager.startVerify(currentActivity)
        } else {
            withContext(Dispatchers.Main) {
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
