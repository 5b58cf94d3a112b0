/*
 * Sets the loading view's progress, waits 500 ms, then calls openQuestion.
 */
package com.rendazo.sscm.ui.booth

import kotlinx.coroutines.delay

internal suspend fun StallActivity.updateProgress(progress: Float) {
    // toInt truncates, so 42.9f shows as 42.
    mBinding.loadingView.setProgress(progress.toInt())
    delay(500)
    openQuestion()
}
