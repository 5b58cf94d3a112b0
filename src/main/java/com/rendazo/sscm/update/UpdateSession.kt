package com.rendazo.sscm.update

/**
 * Ties one update's info to its download task. cancel and ignore set the pause flag that the copy
 * loop checks. The update callback is supplied from outside.
 */
class UpdateSession(
    val info: UpdateInfo,
    private val task: DownloadTask,
    private val update: (info: UpdateInfo, task: DownloadTask) -> Unit,
) {

    fun addListener(listener: DownloadListener) {
        task.addListener(listener)
    }

    fun cancel() {
        task.isPaused = true
    }

    fun ignore() {
        task.isPaused = true
        UpdateStore.setIgnoreHash(info.hash)
    }

    fun runUpdate() {
        update(info, task)
    }
}
