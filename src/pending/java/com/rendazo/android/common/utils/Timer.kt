package com.rendazo.android.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread after a delay.
 */
class Timer private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    /** Runs [task] on the main thread once [delayMillis] ms have passed. */
    fun schedule(task: () -> Unit, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    companion object {
        private val instance by lazy { Timer() }

        @JvmStatic
        fun getInstance(): Timer = instance
    }
}
