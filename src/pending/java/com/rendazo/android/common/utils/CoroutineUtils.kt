package com.rendazo.android.common.utils

import base.ErrorReporter
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.j2_2
import kotlinx.coroutines.u0_2

object CoroutineUtils {
    /**
     * Uncaught exceptions in these scopes are reported here instead of crashing the app.
     */
    private class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(Throwable("Top CoroutineUtils error", exception))
        }
    }

    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionLogger(CoroutineExceptionHandler)

    /**
     * One thread only, so work in singleThreadScope runs one task at a time in submission order.
     * It is never shut down.
     */
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val singleThreadScope: CoroutineScope = CoroutineScope(
        singleThreadDispatcher + exceptionHandler + j2_2.b(null, 1, null)
    )
    /**
     * These scopes are never cancelled here and live as long as the process.
     */
    val mainScope: CoroutineScope = CoroutineScope(
        u0_2.b() + exceptionHandler + j2_2.b(null, 1, null)
    )
    val ioScope: CoroutineScope = CoroutineScope(
        u0_2.c() + exceptionHandler + j2_2.b(null, 1, null)
    )
    val defaultScope: CoroutineScope = CoroutineScope(
        u0_2.a() + exceptionHandler + j2_2.b(null, 1, null)
    )
}
