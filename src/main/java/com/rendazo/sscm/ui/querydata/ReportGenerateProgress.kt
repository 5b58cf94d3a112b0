/*
 * Shows progress on the loading view, waits 500 ms, then calls relayOpenReportResult with the
 * fragment.
 */
package com.rendazo.sscm.ui.querydata

import kotlinx.coroutines.delay

suspend fun reportGenerateProgress(
    fragment: QueryDataV4Fragment,
    progress: Float
) {
    // toInt truncates, so 99.9 shows as 99.
    fragment.mBinding.shineLoading.setProgress(progress.toInt())
    delay(500L)
    relayOpenReportResult(fragment)
}
