/*
 * Posts Runnables to the main thread's message queue from any thread, using one shared Handler.
 */
package com.rendazo.android.common.utils

import android.os.Handler
import android.os.Looper

/**
 * 切换到主线程的handler
 */
object MainHandler {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * 向主线程提交任务
     */
    @JvmStatic
    fun postToMain(runnable: Runnable) {
        handler.post(runnable)
    }

}
