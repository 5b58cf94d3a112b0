/*
 * A one-shot timer task that flags the poll as timed out, reports code -1 with a localized timeout
 * message, then cancels itself.
 */
package com.rendazo.sscm.ui.introduction.v4

import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.R
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class ProgressTimeoutTask(
    private val timedOut: Ref.BooleanRef,
    private val failure: (Int, String?) -> Unit,
): TimerTask() {

    override fun run() {
        // The flag is set before the callback runs, so the poll loop stops at its next check even
        // if the callback throws.
        timedOut.element = true
        failure.invoke(-1, BaseApplication.getAppContext().getString(R.string.error_time_out))
        cancel()
    }

}
