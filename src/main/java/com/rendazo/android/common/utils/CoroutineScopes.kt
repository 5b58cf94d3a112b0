/*
 * Holds process-wide coroutine scopes for the main thread, the default pool, the IO pool and one
 * dedicated thread. Each scope has its own SupervisorJob, so one failed child does not cancel its
 * siblings. All of them share a handler that reports uncaught failures. Only the main, default and
 * IO scopes are exposed.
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

object CoroutineScopes {

    /**
     * Receives uncaught exceptions from coroutines in any of the four scopes and wraps each one in
     * a new Throwable before handing it to ErrorReporter.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(Throwable("Top CoroutineUtils error", exception))
        }
    }

    /**
     * Backs singleThreadScope with one executor thread, so code dispatched there runs one piece at
     * a time on that thread.
     */
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val defaultScope = CoroutineScope(Dispatchers.Default + exceptionHandler + SupervisorJob())

    private val ioScope = CoroutineScope(Dispatchers.IO + exceptionHandler + SupervisorJob())

    private val mainScope = CoroutineScope(Dispatchers.Main + exceptionHandler + SupervisorJob())

    private val singleThreadScope = CoroutineScope(singleThreadDispatcher + exceptionHandler + SupervisorJob())

    fun getMainScope(): CoroutineScope {
        return mainScope
    }

    fun getDefaultScope(): CoroutineScope {
        return defaultScope
    }

    fun getIoScope(): CoroutineScope {
        return ioScope
    }

}
