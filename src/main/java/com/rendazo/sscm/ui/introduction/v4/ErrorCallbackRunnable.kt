/*
 * Calls a failure callback with code -1 and the exception's message, swallowing anything the
 * callback throws.
 */
package com.rendazo.sscm.ui.introduction.v4

class ErrorCallbackRunnable(
    private val failure: (Int, String?) -> Unit,
    private val exception: Throwable,
): Runnable {

    override fun run() {
        runCatching {
            failure.invoke(-1, exception.message)
        }
    }

}
