/*
 * Works around WebView start-up failures tied to the app's data directories. applyFix wipes the
 * contents of app_webview once, records completion in an MMKV flag and reports any exception.
 * releaseWebViewLock gives each non-main process its own WebView data directory suffix and lists
 * the candidate webview_data.lock paths. It checks the first one that exists and recreates it when
 * its file lock cannot be taken.
 */
package com.rendazo.sscm.util

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.BaseApplication
import com.blankj.utilcode.util.ProcessUtils
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import support.DeviceFeatureFlags
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.HashSet

object WebViewCrashFixer {

    fun applyFix(app: Application) {
        try {
            clearWebViewCacheIfNeeded(app)
        } catch (e: Exception) {
            ErrorReporter.report(Throwable("fixWebViewCrash", e))
        }
    }

    private fun clearWebViewCacheIfNeeded(application: Application) {
        // The flag defaults to true, so a fresh install clears once; below API 24 nothing happens
        // and the flag stays true.
        if (MMKV.defaultMMKV().getBoolean("shouldClearWebViewCaches", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 删除app_webview目录以清理WebView缓存
                val webViewCacheDir = File(application.dataDir, "app_webview")
                if (!webViewCacheDir.exists()) {
                    MMKV.defaultMMKV().putBoolean("shouldClearWebViewCaches", false)
                    return
                }
                // If deletion fails, the flag stays true and the wipe is tried again on the next
                // call.
                if (FileUtils.deleteAllInDir(webViewCacheDir)) {
                    MMKV.defaultMMKV().putBoolean("shouldClearWebViewCaches", false)
                }
            }
        }
    }

    private fun deleteIfLocked(lockFile: File) {
        try {
            // If another process holds the lock, tryLock returns null and close() throws; if this
            // process already holds it, tryLock throws. Either way the catch replaces the file
            // with an empty one.
            RandomAccessFile(lockFile, "rw").use { raf ->
                val channel: FileChannel =
                    raf.channel
                val lock = channel.tryLock()
                lock.close()
            }
        } catch (e: Exception) {
            FileUtils.createFileByDeleteOldFile(lockFile)
        }
    }

    fun releaseWebViewLock() {
        // setDataDirectorySuffix exists only from API 28, so earlier devices skip all of this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // LinkedHashSet keeps insertion order, which sets the priority of the loop below.
                var webViewDirs: MutableSet<String?> = LinkedHashSet<String?>()
                val context = BaseApplication.getAppContext()
                val dataPath = context.dataDir.absolutePath
                var processName: String = ProcessUtils.getCurrentProcessName()
                //启动进程时获取processName
                if (!TextUtils.equals(context.packageName, processName)) {
                    //主进程使用默认文件夹，只处理其他进程
                    if (TextUtils.isEmpty(processName)) {
                        processName = context.packageName
                    }
                    //设置不同的目录，防止多进程目录冲突
                    WebView.setDataDirectorySuffix(processName)
                    //多进程创建了单独的文件夹，需要处理文件夹锁
                    val subProcessDirName = "_$processName"
                    val defaultDir = "$dataPath/app_webview"
                    val subProcessDir = "$defaultDir$subProcessDirName"
                    webViewDirs.add("$subProcessDir/webview_data.lock")
                    //对于HMS，处理子进程文件夹锁
                    if (DeviceFeatureFlags.isHwWebViewEnabled()) {
                        val hmdefaultDir = "$dataPath/app_hws_webview"
                        webViewDirs.add("$hmdefaultDir$subProcessDirName/webview_data.lock")
                    }
                } else {
                    // Here processName equals the package name, so the suffixed candidate uses the
                    // package name, and the unsuffixed default directory is tried first.
                    val subProcessDirName = "_$processName"
                    val defaultDir = "$dataPath/app_webview"
                    val subProcessDir = "$defaultDir$subProcessDirName"
                    webViewDirs.add("$defaultDir/webview_data.lock") //主进程的目录不设置后缀
                    webViewDirs.add("$subProcessDir/webview_data.lock")
                    //对于HMS，处理子进程文件夹锁
                    if (DeviceFeatureFlags.isHwWebViewEnabled()) {
                        val hmdefaultDir = "$dataPath/app_hws_webview"
                        webViewDirs.add("$hmdefaultDir/webview_data.lock")
                        webViewDirs.add("$hmdefaultDir$subProcessDirName/webview_data.lock")
                    }
                }
                //通过文件锁判断文件夹情况，只处理第一个存在的锁文件
                for (dir in webViewDirs) {
                    val lockFile = File(dir)
                    if (lockFile.exists()) {
                        deleteIfLocked(lockFile)
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
