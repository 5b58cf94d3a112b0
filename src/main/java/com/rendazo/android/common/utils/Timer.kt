package com.rendazo.android.common.utils

import android.os.Handler
import android.os.Looper

/**
 * One shared timer that runs delayed tasks on the main thread.
 */
class Timer private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs task once, delayMillis milliseconds from now, on the main thread.
     */
    fun schedule(task: () -> Unit, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    companion object {
        private val shared by lazy { Timer() }

        @JvmStatic
        fun getInstance(): Timer = shared
    }
}
