/*
 * Queues runnables on the main looper, so they run later even when posted from the main thread.
 */
package com.rendazo.android.common.utils

import android.os.Handler
import android.os.Looper

object MainThreadUtils {

    private val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnMainThread(runnable: Runnable){
        MAIN_HANDLER.post(runnable)
    }

}
