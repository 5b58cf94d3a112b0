/*
 * Handles back presses for exiting. A press more than 2000 ms after the last recorded one records
 * the time and calls touchAgain; a quicker press calls finish.
 */
package com.rendazo.sscm.util

import kotlin.math.abs

object BackPressExitHelper {

    private var doubleTapIntervalMillis = 2000L

    private var lastBackPressTime = 0L

    fun handleBackPress(touchAgain: () -> Unit, finish: () -> Unit) {
        val curTime = System.currentTimeMillis()
        if (abs(curTime - lastBackPressTime) > doubleTapIntervalMillis) {
            lastBackPressTime = curTime
            touchAgain.invoke()
        } else {
            finish.invoke()
        }
    }
}
