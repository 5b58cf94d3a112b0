/*
 * Forwards a report download's outcome to the view model and ignores start and progress events. A
 * download that ends without completing is first reported as an error.
 */
package com.rendazo.sscm.ui.report

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.rendazo.sscm.help.DownloadHelper
import app.ext.reportError

class ReportDownloadListener(
    private val downloadUrl: String,
    private val downloadFileName: String,
    private val viewModel: IndustryReportViewModel,
): DownloadHelper.DownloadListener(downloadUrl) {
    override fun onTaskStart(task: DownloadTask) {
        // 任务开始
    }

    override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
    }

    override fun onTaskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
        // Any cause other than COMPLETED counts as a failure. The url and file name are added to
        // identify the download.
        if (cause != EndCause.COMPLETED) {
            val t = Throwable("downloadFile failed with url=${downloadUrl}, fileName=${downloadFileName}", e)
            t.reportError()
        }
        // This runs for every end cause, so observers see both failures and successes.
        viewModel.endCause.postValue(cause)
    }
}
