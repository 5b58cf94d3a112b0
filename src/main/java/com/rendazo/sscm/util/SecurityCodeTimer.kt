package com.rendazo.sscm.util

import android.os.CountDownTimer

/**
 * A count-down timer that forwards its ticks and its end to a [TimerListener]: the SMS code
 * resend countdown and the splash timers. The listener may be replaced before [start].
 */
class SecurityCodeTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    interface TimerListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private var listener: TimerListener? = null

    fun setTimerListener(listener: TimerListener?) {
        this.listener = listener
    }

    fun setListener(listener: TimerListener?) {
        setTimerListener(listener)
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener?.onFinish()
    }
}
