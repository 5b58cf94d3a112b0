/*
 * Keeps replaceable hooks for checking, downloading, hash verification, logging and download
 * notification, and hands them to an UpdateExecutor that each accepted checkUpdate call builds and
 * starts. The hooks are read into locals at the moment of the call, so a setter only affects
 * checks started after it runs. Calls that arrive less than 500 ms after the last accepted call
 * are dropped. deleteApk removes the cached APK whose file name is the stored update hash, then
 * clears that hash.
 */
package com.rendazo.sscm.update

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

object UpdateManager {
    private var checker: suspend () -> UpdateInfo = { UpdateInfo() }
    private var downloader: suspend (DownloadTask) -> Unit = { UpdateDownloader.download(it) }

    /**
     * Passes only when computeMd5 of the file gives exactly the expected string, so the stored
     * hash must match that function's format and letter case.
     */
    private var verifier: (File, String) -> Boolean = { file, hash ->
        computeMd5(file) == hash
    }
    private var logger: (String) -> Unit = { Log.i("OoO.update", it) }
    //ms
    private var lastCheckTime = 0L
    private var agentFactory: (() -> DownloadListener)? = null
    private var dismissAction: (() -> Unit)? = null

    fun checkUpdate(
        activity: AppCompatActivity,
        dialogCallback: ((UpdateSession) -> Unit)?,
        resultCallback: ((UpdateResult) -> Unit)?
    ) {
        val ct = System.currentTimeMillis()
        val ds = ct - lastCheckTime
        // A call at 1000 ms after an accepted one at 700 ms (gap 300) returns here, and
        // lastCheckTime stays at 700, so the window is measured from the last accepted call.
        if (ds < 500) {
            return
        }
        lastCheckTime = ct
        val context = activity.applicationContext
        val apkDir = File(activity.externalCacheDir, "update_cache")
        apkDir.mkdirs()
        // These locals hold the current hooks so the executor keeps them even if a setter replaces
        // the fields during the run.
        val checker = checker
        val logger = logger
        val verifier = verifier
        val downloader = this.downloader
        // Without a factory, a DownloadNotifier is used, built on the application context.
        val agentFactory = this.agentFactory ?: { DownloadNotifier(context) }
        val dialogCallback =
            dialogCallback ?: { session: UpdateSession ->
                if (!activity.isFinishing) {
                    UpdatePrompt(activity, session).show()
                }
            }
        val resultCallback =
            resultCallback ?: { result: UpdateResult ->
                if (result.code != UpdateResult.CHECK_SUCCESS_NO_UPDATE) {
                    Toast.makeText(activity, result.toDisplayString(context), Toast.LENGTH_LONG)
                        .show()
                }
            }
        val dismissAction = dismissAction ?: {}
        UpdateExecutor(
            context, apkDir, logger, verifier, agentFactory, checker, downloader,
            dialogCallback, resultCallback, dismissAction
        ).start()
    }

    fun deleteApk(context: Context) {
        // With no stored hash, nothing is deleted and the stored value is left untouched.
        val hash = UpdateStore.getUpdateHash() ?: return
        val apk = File(context.externalCacheDir, "update_cache/$hash.apk")
        logger("delete apk[${apk.exists()}] ==> $apk")
        if (apk.exists()) {
            apk.delete()
        }
        // The hash is cleared even when the file was already gone.
        UpdateStore.setUpdateHash("")
    }

    fun setChecker(value: suspend () -> UpdateInfo): UpdateManager {
        this.checker = value
        return this
    }

    fun setLogger(value: (String) -> Unit): UpdateManager {
        this.logger = value
        return this
    }

    fun setDismissAction(value: (() -> Unit)?) {
        dismissAction = value
    }
}
