/*
 * A coroutine exception handler for the report request. It records the exception under a fixed
 * label, shows a data-error toast, and passes code -1 to the failure callback. Because it is keyed
 * by CoroutineExceptionHandler, launch uses it as the scope's handler.
 */
package com.rendazo.sscm.ui.introduction.v4

import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ext.ErrorReporter

class ReportErrorHandler(
    private val failure: (Int, String?) -> Unit,
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorReporter.report(Throwable("onGenerateReport error", exception))
        ToastUtils2.show(R.string.data_error)
        // handleException can run on whatever thread the coroutine failed on, so the callback is
        // posted to the UI thread.
        ThreadUtils.runOnUiThread(ErrorCallbackRunnable(failure, exception))
    }

}
