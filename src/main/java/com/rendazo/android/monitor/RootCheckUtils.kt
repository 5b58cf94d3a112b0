/*
 * Gathers signs that the device is rooted from three probes: known su paths on disk, whether
 * launching su exits with 0, and whether a file under /data can be written and read back. isRooted
 * combines the first two synchronously. checkRootWriteFile runs all three in a coroutine, writes
 * the results as text to env.log in the app's external files directory, and then calls the
 * callback.
 */
package com.rendazo.android.monitor

import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import kotlinx.coroutines.launch
import storage.FileHelper
import java.io.DataOutputStream
import java.io.File

object RootCheckUtils {
    /**
     * Built once when the object is first used. If getExternalFilesDir returns null, the prefix
     * becomes the text null.
     */
    val logFilePath: String = BaseApplication.getAppContext().getExternalFilesDir(null)?.absolutePath + File.separator + "env.log"

    private fun canAccessSuPrivacyFile(): Boolean {
        try {
            // /data lies outside the app's own storage. True needs both a reported successful
            // write and a read-back equal to the written text, and any exception counts as false.
            if (!FileHelper.writeFile("/data/su_check", "su_check")) return false
            val content = FileHelper.readFile("/data/su_check")
            return content != null && "su_check" == content
        } catch (e: Exception) {
            return false
        }
    }

    private fun suPathExists(): Boolean {
        val paths = arrayOf(
            "/su",
            "/su/bin/su",
            "/sbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/system/xbin/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/system/bin/cufsdosck",
            "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr",
            "/system/xbin/cufsmgr",
            "/system/bin/cufaevdd",
            "/system/xbin/cufaevdd",
            "/system/bin/conbb",
            "/system/xbin/conbb"
        )

        // Returns on the first existing path, so the order only affects how soon a match is found;
        // if none exists the result is false.
        for (path in paths) {
            val file = File(path)
            if (file.exists()) {
                return true // 命令存在
            }
        }
        return false
    }

    private fun isSuCommandSuccessful(): Boolean {
        var process: Process? = null
        var os: DataOutputStream? = null
        try {
            // If su cannot be launched, exec throws, and the catch logs the message and falls
            // through to false.
            process = Runtime.getRuntime().exec("su")
            os = DataOutputStream(process.outputStream)
            // Sending exit ends a granted su shell. waitFor blocks until the process ends, so the
            // calling thread waits for it.
            os.writeBytes("exit\n")
            os.flush()
            val exitValue = process.waitFor()
            return exitValue == 0 // 如果退出值为0，则表示命令成功
        } catch (e: Exception) {
            LogUtils.log("AppMonitor root run: ${e.message}")
        } finally {
            // Closing the stream and destroying the process happens on every path, and errors here
            // are swallowed so they cannot replace the result.
            try {
                os?.close()
                process?.destroy()
            } catch (e: Exception) {
            }
        }
        return false
    }

    // 综合判断是否存在 su 文件
    fun isRooted(): Boolean {
        // The || short-circuits, so the blocking su launch only runs when no listed path exists.
        return suPathExists() || isSuCommandSuccessful() || suPathExists()
    }

    fun checkRootWriteFile(callback: () -> Unit) {
        CoroutineUtils.defaultScope.launch {
            val sb = StringBuilder()
            // The text starts with a quote, a newline and another quote before the first label,
            // and each probe result is appended as true or false.
            sb.append("'\n'su path existed: ")
            sb.append(suPathExists())
            sb.append("\n")
            sb.append("su run success: ")
            sb.append(isSuCommandSuccessful())
            sb.append("\n")
            sb.append("su privacy file access success: ")
            sb.append(canAccessSuPrivacyFile())
            FileHelper.writeFile(logFilePath, sb.toString())
            // The callback runs inside the launched coroutine, only after the write call returns,
            // whatever that write reports.
            callback.invoke()
        }
    }
}
