/*
 * Turns two back presses into an exit: a press more than 2000 ms after the last recorded one calls
 * touchAgain and records its time, and a press within 2000 ms calls finish.
 */
package com.rendazo.sscm.util

import kotlin.math.abs

/**
 * 双击返回退出帮助类
 */
object DoubleBackExitHelper {

    private var lastBackTime = 0L
    private var doubleBackIntervalMillis = 2 * 1000L

    fun handleBack(touchAgain: () -> Unit, finish: () -> Unit) {
        val now = System.currentTimeMillis()
        if (abs(now - lastBackTime) > doubleBackIntervalMillis) {
            lastBackTime = now
            touchAgain.invoke()
        } else {
            finish.invoke()
        }
    }
}
