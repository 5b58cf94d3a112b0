/*
 * Sets the progress bar to the truncated target, waits 500 ms, then calls openQuestion.
 */
package com.rendazo.sscm.ui.booth

import kotlinx.coroutines.delay

private suspend fun StallActivity.animateProgressThenOpenQuestion(animationTarget: Float) {
    mBinding.progressBar.setProgress(animationTarget.toInt())
    delay(500)
    openQuestion()
}
