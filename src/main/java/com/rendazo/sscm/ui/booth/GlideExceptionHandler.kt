/*
 * Coroutine exception handler that passes every uncaught coroutine failure to ErrorReporter.
 */
package com.rendazo.sscm.ui.booth

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ext.ErrorReporter

class GlideExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The new Throwable holds the original exception as its cause, so that exception stays
        // attached to what is reported.
        ErrorReporter.report(Throwable("stall getMarker glideException", exception))
    }
}
