package com.rendazo.sscm.update

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One run of an update check (UpdateManager.checkUpdate): asks [checker] for the UpdateInfo; no update answers
 * 1001, an ignored ignorable one 1002; otherwise the prompt gets an UpdateSession whose runUpdate downloads the
 * APK into [apkDir] (resuming a part already there), checks it against the info's hash and installs it.
 * Every outcome other than the prompt reaches [resultCallback] on the main thread.
 */
internal class UpdateExecutor(
    private val context: Context,
    private val apkDir: File,
    private val logger: (String) -> Unit,
    private val verifier: (File, String) -> Boolean,
    private val agentFactory: () -> DownloadListener,
    private val checker: suspend () -> UpdateInfo,
    private val downloader: suspend (DownloadTask) -> Unit,
    private val dialogCallback: (UpdateSession) -> Unit,
    private val resultCallback: (UpdateResult) -> Unit,
    private val dismissAction: () -> Unit,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the check. */
    fun start() {
        scope.launch {
            val info = try {
                checker()
            } catch (e: UpdateResult) {
                report(e)
                return@launch
            } catch (e: Throwable) {
                report(UpdateResult(UpdateResult.CHECK_FAIL_IO, e.message))
                return@launch
            }
            logger("check ==> $info")
            when {
                !info.hasUpdate -> report(UpdateResult(UpdateResult.CHECK_SUCCESS_NO_UPDATE))
                info.isIgnorable && info.isIgnored -> report(UpdateResult(UpdateResult.CHECK_SUCCESS_IGNORED))
                info.url.isNullOrEmpty() -> report(UpdateResult(UpdateResult.DOWNLOAD_FAIL_HTTP_STATUS, "no url"))
                else -> {
                    val task = DownloadTask(info.url, apkDir, info.hash.orEmpty())
                    if (info.isShowNotification) {
                        task.addListener(agentFactory())
                    }
                    val session = UpdateSession(info, task) { i, t -> scope.launch { update(i, t) } }
                    withContext(Dispatchers.Main) { dialogCallback(session) }
                }
            }
        }
    }

    private suspend fun update(info: UpdateInfo, task: DownloadTask) {
        task.isPaused = false
        try {
            downloader(task)
        } catch (e: UpdateResult) {
            // SUCCESS is thrown when the whole file is already there.
            if (e.code != UpdateResult.SUCCESS) {
                report(e)
                return
            }
        } catch (e: Throwable) {
            report(UpdateResult(UpdateResult.DOWNLOAD_FAIL_NETWORK_IO, e.message))
            return
        }
        try {
            val hash = info.hash.orEmpty()
            // Without a hash from the server there is nothing to check the file against.
            if (hash.isNotEmpty() && !verifier(task.file, hash)) {
                logger("verify failed ==> ${task.file}")
                task.file.delete()
                report(UpdateResult(UpdateResult.INSTALL_VERIFY_FAIL))
                return
            }
            withContext(Dispatchers.Main) {
                dismissAction()
                installApk(context, task.file, info.isForce)
            }
        } catch (e: Throwable) {
            report(UpdateResult(UpdateResult.DOWNLOAD_FAIL_DISK_IO, e.message))
        }
    }

    private suspend fun report(result: UpdateResult) {
        logger("result ==> ${result.code}")
        withContext(Dispatchers.Main) { resultCallback(result) }
    }
}
