/*
 * Base for one media upload task, holding the scope, lifecycle owner, item and listener used by
 * subclasses, plus a random id without dashes and a cancel flag that subclasses check before
 * reporting.
 */
package com.rendazo.sscm.dorlerio.ui.claim.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.dorlerio.data.CMMediaData
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

abstract class ITask(
    open val scope: CoroutineScope,
    open val lifecycleOwner: LifecycleOwner,
    open val item: CMMediaData,
    open val listener: TaskListener
) {
    val taskId: String by lazy {
        UUID.randomUUID().toString().replace("-", "")
    }
    private val cancelled = AtomicBoolean(false)
    val cancelFlag: AtomicBoolean
        get() = cancelled

    val intervalMs: Int = 200

    abstract fun start()

    abstract fun cancel()
}
