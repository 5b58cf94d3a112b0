/*
 * Shows the progress truncated to an int, waits 500 ms, then calls onProgressFinished.
 */
package com.rendazo.sscm.ui.querydata

import kotlinx.coroutines.delay

suspend fun QueryDataV2Fragment.setProgressAndInvoke(progress: Float) {
    mBinding.loadingView.setProgress(progress.toInt())
    delay(500)
    onProgressFinished()
}
