/*
 * Shows a download row's state for a MyDownloadData item and starts its download through
 * DownloadHelper. A row counts as finished when the file named from fileName and fileExtension in
 * DownloadHelper's download directory has a SHA-1 equal to the item's sha1. Otherwise the progress
 * ring and cancel icon are shown, and a DownloadProgressListener is attached if DownloadHelper
 * already holds a task for the URL. The listener holds the row weakly, fills the ring as bytes
 * arrive, switches to the finished icons on completion or resets the ring otherwise, and
 * unregisters by URL when the task ends.
 */
package com.rendazo.sscm.ui.download

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.mobile.auth.R as AuthR
import com.rendazo.android.common.utils.FileHashUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MyDownloadData
import com.rendazo.sscm.help.DownloadHelper
import app.ext.ErrorReporter
import java.io.File
import java.lang.ref.WeakReference

object DownloadItemHelper {
    val instance: DownloadItemHelper get() = this

    fun bindDownloadState(holder: BaseViewHolder, data: MyDownloadData) {
        val url = data.downloadUrl
        // A null or empty URL returns before any visibility change, so a reused row keeps the
        // state it last showed.
        if (url.isNullOrEmpty()) return
        if (isFileVerified(data)) {
            holder.setVisible(R.id.icon_download_state, true)
            holder.setVisible(AuthR.id.progress_circular, false)
            holder.setVisible(R.id.icon_download_cancle, false)
        } else {
            holder.setVisible(R.id.icon_download_state, false)
            holder.setVisible(AuthR.id.progress_circular, true)
            holder.setVisible(R.id.icon_download_cancle, true)
            // Without a running task the ring is shown but nothing advances it.
            if (DownloadHelper.hasTask(url)) {
                DownloadHelper.addListener(DownloadProgressListener(url, holder))
            }
        }
    }

    fun startDownload(data: MyDownloadData) {
        val url = data.downloadUrl
        val fileName = buildFileName(data)
        DownloadHelper.download(url.orEmpty(), fileName)
    }

    fun buildFileName(data: MyDownloadData): String {
        // For example fileName "report" and extension "pdf" give "report.pdf"; a null fileName
        // leaves only the dot and extension.
        return "${data.fileName.orEmpty()}.${data.fileExtension}"
    }

    fun buildFilePath(data: MyDownloadData): String {
        // Shares buildFileName with startDownload, so the path checked here carries the same name
        // that was passed to the download.
        return File(DownloadHelper.getDownloadDir(), buildFileName(data)).absolutePath
    }

    fun isFileVerified(data: MyDownloadData): Boolean {
        return try {
            // Any Throwable from locating or hashing the file is reported and counted as not
            // verified.
            FileHashUtils.getFileSha1(FileUtils.getFileByPath(buildFilePath(data))) == data.sha1
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getFileSha1 value failed with data=$data", e))
            false
        }
    }

    class DownloadProgressListener(
        url: String,
        baseViewHolder: BaseViewHolder
    ) : DownloadHelper.TaskDownloadListener(url) {

        /**
         * Held weakly so a pending task does not keep a recycled row alive; once the row is
         * collected, updates are skipped.
         */
        private val holderRef = WeakReference(baseViewHolder)

        override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            val holder = holderRef.get() ?: return
            val progressView = holder.getView<CircularProgressBar>(AuthR.id.progress_circular)
            // Dividing by 1.0f first makes the math floating point; 250 of 1000 bytes with
            // progressMax 100 gives 25.
            val progress = currentOffset / 1.0f / totalLength * progressView.progressMax
            progressView.progress = progress
        }

        override fun onTaskStart(task: DownloadTask) {
        }

        /**
         * The listener is removed below whether or not the row is still reachable.
         */
        override fun onTaskEnd(task: DownloadTask, cause: EndCause, error: Exception?) {
            val holder = holderRef.get()
            if (holder != null) {
                // 任务完成后更新状态
                if (cause == EndCause.COMPLETED) {
                    holder.setVisible(R.id.icon_download_state, true)
                    holder.setVisible(AuthR.id.progress_circular, false)
                    holder.setVisible(R.id.icon_download_cancle, false)
                } else {
                    // 失败或取消，恢复初始状态
                    holder.getView<CircularProgressBar>(AuthR.id.progress_circular).progress = 0f
                }
            }
            // 任务结束后移除监听器
            DownloadHelper.removeListener(url)
        }
    }
}
