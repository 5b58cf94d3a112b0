/*
 * Wraps Android's CountDownTimer so callers get its ticks and its finish through an optional
 * TickListener. With no listener set, the timer still runs but its callbacks do nothing.
 */
package com.rendazo.sscm.util

import android.os.CountDownTimer

class CountDownHelper(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    private var listener: TickListener? = null

    fun setListener(listener: TickListener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener?.onFinish()
    }

    interface TickListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }
}
