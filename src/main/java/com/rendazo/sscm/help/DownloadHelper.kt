/*
 * Downloads files into a fixed folder under the app's internal files directory through OkDownload,
 * and passes each task's start, progress and end events to a listener registered for the same URL.
 * Callers register a TaskDownloadListener with addListener and then call download. One shared
 * DownloadListener1 receives every task's callbacks and looks up that listener by task.url. Both
 * maps are keyed by URL, so a second download or listener for the same URL replaces the first.
 */
package com.rendazo.sscm.help

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.rendazo.android.common.utils.LogUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object DownloadHelper {
    val instance: DownloadHelper get() = this
    /**
     * Keyed by URL; an entry exists from download until taskEnd removes it, which is what hasTask
     * reports.
     */
    private val tasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Entries stay until removeListener is called; taskEnd does not drop them.
     */
    private val listeners = ConcurrentHashMap<String, TaskDownloadListener>()

    private var downloadDir = "${PathUtils.getInternalAppFilesPath()}${File.separator}internal-download"

    /**
     * Runs once when the object is first used, so the folder exists before any download, and the
     * parallel limit is raised so no task waits for a free slot.
     */
    init {
        // 创建目录
        FileUtils.createOrExistsDir(downloadDir)
        // 设置同时执行的任务数
        DownloadDispatcher.setMaxParallelRunningCount(Int.MAX_VALUE)
    }

    /**
     * Shared by every task; events for a URL with no registered listener are only logged.
     */
    private var taskListener = object : DownloadListener1() {
        override fun connected(task: DownloadTask, index: Int, current: Long, total: Long) {
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            LogUtils.log("taskEnd with url=${task.url}, cause=$cause, realCause=$realCause")
            val listener = listeners[task.url]
            // The listener runs before the task is removed, so hasTask still returns true inside
            // onTaskEnd.
            listener?.onTaskEnd(task, cause, realCause)
            tasks.remove(task.url)
        }

        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            LogUtils.log("taskStart with url=${task.url}, contians=${tasks}")
            val listener = listeners[task.url]
            listener?.onTaskStart(task)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            LogUtils.log("progress with url=${task.url}, currentOffset=${currentOffset}, totalLength=${totalLength}")
            val listener = listeners[task.url]
            listener?.onProgress(task, currentOffset, totalLength)
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }
    }

    fun hasTask(url: String): Boolean {
        return tasks.containsKey(url)
    }

    fun getDownloadDir() = downloadDir

    fun addListener(downloadListener: TaskDownloadListener) {
        listeners[downloadListener.url] = downloadListener
    }

    fun removeListener(url: String) {
        listeners.remove(url)
    }

    /**
     * Any file with the same name is deleted and recreated empty first, and
     * setPassIfAlreadyCompleted(false) makes OkDownload fetch again rather than treat the file as
     * complete; each task uses one connection and reports progress at most every 30 ms.
     */
    fun download(url: String, fileName: String) {
        LogUtils.log("download with url=${url}, fileName=$fileName")
        // 目录
        val dir = FileUtils.getFileByPath(downloadDir)
        // 文件
        val file = File(dir, fileName)
        FileUtils.createFileByDeleteOldFile(file)
        val task = DownloadTask.Builder(url, dir)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(false)
            .setWifiRequired(false)
            .build()
        // Stored before enqueue, so hasTask is already true when taskStart fires.
        tasks[url] = task
        task.enqueue(taskListener)
    }

    /**
     * Bound to one URL at construction; addListener uses that url as its key.
     */
    abstract class TaskDownloadListener(val url: String) {
        abstract fun onTaskStart(task: DownloadTask)

        abstract fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long)

        abstract fun onTaskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?)
    }
}
