/*
 * Provides app-wide coroutine scopes on the main, IO and default dispatchers, plus a private
 * single-thread scope. Every scope shares one exception handler, which wraps uncaught failures in
 * a tagged Throwable and forwards them to ErrorReporter. Each scope has its own SupervisorJob, so
 * a failed child cancels neither its siblings nor the scope.
 */
package com.rendazo.android.common.utils

import app.ext.ErrorReporter
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object CoroutineUtils {
    private class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(Throwable("Top CoroutineUtils error", exception))
        }
    }

    /**
     * The handler is registered under CoroutineExceptionHandler's key, which is how the coroutine
     * machinery finds it as the scope's handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionLogger(CoroutineExceptionHandler)

    /**
     * Work launched on this dispatcher runs one task at a time, in submission order, on a single
     * thread.
     */
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val singleThreadScope: CoroutineScope = CoroutineScope(
        singleThreadDispatcher + exceptionHandler + SupervisorJob()
    )
    val mainScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + exceptionHandler + SupervisorJob()
    )
    val ioScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + exceptionHandler + SupervisorJob()
    )
    val defaultScope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + exceptionHandler + SupervisorJob()
    )
}
