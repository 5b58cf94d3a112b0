package com.rendazo.sscm.help

import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.a_2
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.rendazo.android.common.utils.LogUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object DownloadHelper {
    private val tasks = ConcurrentHashMap<String, a_2>()
    private val listeners = ConcurrentHashMap<String, TaskDownloadListener>()

    private var downloadDir = "${com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath()}${File.separator}internal-download"

    init {
        // 创建目录
        FileUtils.createOrExistsDir(downloadDir)
        // 设置同时执行的任务数
        t4.b_2.o(Int.MAX_VALUE)
    }

    private var taskListener = object : y4.a_2 {
        override fun c(task: a_2, index: Int, current: Long, total: Long) {
        }

        override fun f(task: a_2, cause: EndCause, realCause: Exception?, model: z4.a_2.b_2) {
            LogUtils.log("taskEnd with url=${task.l()}, cause=$cause, realCause=$realCause")
            val listener = listeners[task.l()]
            listener?.onTaskEnd(task, cause, realCause)
            tasks.remove(task.l())
        }

        override fun h(task: a_2, model: z4.a_2.b_2) {
            LogUtils.log("taskStart with url=${task.l()}, contians=${tasks}")
            val listener = listeners[task.l()]
            listener?.onTaskStart(task)
        }

        override fun l(task: a_2, currentOffset: Long, totalLength: Long) {
            LogUtils.log("progress with url=${task.l()}, currentOffset=${currentOffset}, totalLength=${totalLength}")
            val listener = listeners[task.l()]
            listener?.onProgress(task, currentOffset, totalLength)
        }

        override fun n(task: a_2, cause: ResumeFailedCause) {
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

    fun download(url: String, fileName: String) {
        LogUtils.log("download with url=${url}, fileName=$fileName")
        // 目录
        val dir = FileUtils.getFileByPath(downloadDir)
        // 文件
        val file = File(dir, fileName)
        FileUtils.createFileByDeleteOldFile(file)
        val task = a_2.a_3(url, dir)
            .c(fileName)
            .b(1)
            .d(30)
            .f(false)
            .e(false)
            .a()
        tasks[url] = task
        task.p(taskListener)
    }

    abstract class TaskDownloadListener(val url: String) {
        abstract fun onTaskStart(task: a_2)

        abstract fun onProgress(task: a_2, currentOffset: Long, totalLength: Long)

        abstract fun onTaskEnd(task: a_2, cause: EndCause, realCause: Exception?)
    }
}
